/*
 * Converts one JSON object to an OGElementContent and back with Moshi, covering the fifteen keys
 * in options. fromJson reads keys in any order into locals and clears one bit of mask0 for each
 * key it sees. It then builds OGElementContent with its no-argument constructor and copies over
 * only the properties whose key appeared, so absent keys keep the constructor's values while an
 * explicit null overwrites them. toJson writes all fifteen keys in a fixed order from the same
 * properties. Two keys differ from their property names: "preview" fills previewImgUrl and
 * "source" fills author.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OGElementContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<OGElementContent>() {
    /**
     * The position of each name here is the index selectName returns. The when branches in
     * fromJson and each property's mask bit (bit n for index n) both depend on it, so inserting or
     * reordering a name shifts every case after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "preview",
            "quote", "source", "items", "variable", "options", "duration", "mediaType",
            "infoMediaType", "bindVariable", "goalType", "durationGoal", "distanceGoal",
            "distanceUnits")

    /**
     * One String? adapter serves all nine string keys; the "url" argument is only a label passed
     * to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "url")

    private val nullableListOfTextChecklistItemAdapter:
            JsonAdapter<List<TextChecklistItem>?> =
            moshi.adapter<List<TextChecklistItem>?>(Types.newParameterizedType(List::class.java,
                    TextChecklistItem::class.java), emptySet(), "items")

    private val nullableListOfUserInputOptionAdapter:
            JsonAdapter<List<UserInputOption>?> =
            moshi.adapter<List<UserInputOption>?>(Types.newParameterizedType(List::class.java,
                    UserInputOption::class.java), emptySet(), "options")

    /**
     * javaObjectType requests the boxed Double, so the adapter accepts and returns null. It is
     * shared by duration, durationGoal and distanceGoal.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
            Double::class.javaObjectType, emptySet(), "duration")

    /**
     * Boxed Boolean for the same reason; only bindVariable uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "bindVariable")

    /**
     * The capacity 38 equals the length of the result, GeneratedJsonAdapter(OGElementContent).
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OGElementContent").append(')')
    }


    /**
     * If the input repeats a key, the later value overwrites the local. Names not in options are
     * skipped together with their whole value, nested or not.
     */
    public override fun fromJson(reader: JsonReader): OGElementContent {
        var url: String? = null
        var preview: String? = null
        var quote: String? = null
        var source: String? = null
        var items: List<TextChecklistItem>? = null
        var variable: String? = null
        var options: List<UserInputOption>? = null
        var duration: Double? = null
        var mediaType: String? = null
        var infoMediaType: String? = null
        var bindVariable: Boolean? = null
        var goalType: String? = null
        var durationGoal: Double? = null
        var distanceGoal: Double? = null
        var distanceUnits: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // beginObject fails on anything but an object, including a JSON null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // -1 means the name is not one of the fifteen. Both the name and its value
                    // must be consumed, or the loop would next meet the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Example: for "url" the AND with 0xfffffffe clears bit 0, taking mask0 from
                    // -1 (all bits set) to -2, so the later test against 0x1 passes. The bit is
                    // cleared even when the value read is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    preview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    quote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    items = nullableListOfTextChecklistItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    variable = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    options = nullableListOfUserInputOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    duration = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mediaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    infoMediaType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bindVariable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    goalType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    durationGoal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    distanceGoal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    distanceUnits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // Built only after the whole object has been read, so malformed input throws before any
        // OGElementContent exists.
        val content = OGElementContent()
        // A bit still set means the key was absent, so the property keeps whatever the constructor
        // gave it.
        if ((mask0 and 0x1) == 0) {
            content.url = url
        }
        if ((mask0 and 0x2) == 0) {
            // JSON key "preview" lands in previewImgUrl.
            content.previewImgUrl = preview
        }
        if ((mask0 and 0x4) == 0) {
            content.quote = quote
        }
        if ((mask0 and 0x8) == 0) {
            // JSON key "source" lands in author.
            content.author = source
        }
        if ((mask0 and 0x10) == 0) {
            content.items = items
        }
        if ((mask0 and 0x20) == 0) {
            content.variable = variable
        }
        if ((mask0 and 0x40) == 0) {
            content.options = options
        }
        if ((mask0 and 0x80) == 0) {
            content.duration = duration
        }
        if ((mask0 and 0x100) == 0) {
            content.mediaType = mediaType
        }
        if ((mask0 and 0x200) == 0) {
            content.infoMediaType = infoMediaType
        }
        if ((mask0 and 0x400) == 0) {
            content.bindVariable = bindVariable
        }
        if ((mask0 and 0x800) == 0) {
            content.goalType = goalType
        }
        if ((mask0 and 0x1000) == 0) {
            content.durationGoal = durationGoal
        }
        if ((mask0 and 0x2000) == 0) {
            content.distanceGoal = distanceGoal
        }
        if ((mask0 and 0x4000) == 0) {
            content.distanceUnits = distanceUnits
        }
        return content
    }


    public override fun toJson(writer: JsonWriter, value_: OGElementContent?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, even one that was absent when read. For a null property
        // the writer emits null or drops the pair according to its serializeNulls setting. So
        // reading the output back can leave a property null instead of at the constructor's value.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("preview")
        nullableStringAdapter.toJson(writer, value_.previewImgUrl)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value_.quote)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("items")
        nullableListOfTextChecklistItemAdapter.toJson(writer, value_.items)
        writer.name("variable")
        nullableStringAdapter.toJson(writer, value_.variable)
        writer.name("options")
        nullableListOfUserInputOptionAdapter.toJson(writer, value_.options)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("mediaType")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("infoMediaType")
        nullableStringAdapter.toJson(writer, value_.infoMediaType)
        writer.name("bindVariable")
        nullableBooleanAdapter.toJson(writer, value_.bindVariable)
        writer.name("goalType")
        nullableStringAdapter.toJson(writer, value_.goalType)
        writer.name("durationGoal")
        nullableDoubleAdapter.toJson(writer, value_.durationGoal)
        writer.name("distanceGoal")
        nullableDoubleAdapter.toJson(writer, value_.distanceGoal)
        writer.name("distanceUnits")
        nullableStringAdapter.toJson(writer, value_.distanceUnits)
        writer.endObject()
    }
}
