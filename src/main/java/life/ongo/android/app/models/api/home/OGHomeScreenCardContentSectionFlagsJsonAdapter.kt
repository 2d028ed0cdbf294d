/*
 * Converts a JSON object of six optional boolean flags to and from
 * OGHomeScreenCardContentSectionFlags with Moshi. Reading walks the object key by key and matches
 * each name against a fixed option table. Each value is stored together with a flag recording that
 * the key was seen. Only after the whole object is consumed is a fresh instance built, and only
 * the seen keys are copied onto it, so absent keys keep the instance's own defaults. Writing names
 * all six keys in a fixed order and hands each value, null or not, to the boolean adapter.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGHomeScreenCardContentSectionFlagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGHomeScreenCardContentSectionFlags>() {
    /**
     * Index order here sets the numbers matched in fromJson, from 0 for header to 5 for tags, so
     * any reordering or insertion must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header",
        "title",
        "cta",
        "background",
        "foregroundMedia",
        "tags"
    )
    /**
     * One nullable Boolean adapter is shared by all six fields, even though it was looked up with
     * the first field's name.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "header")

    /**
     * The reader must be at the start of an object, because beginObject throws on any other token.
     * Example: {"title":false,"extra":1} sets only title to false and skips extra. The other five
     * keep whatever the no-argument constructor gave them.
     */
    override fun fromJson(reader: JsonReader): OGHomeScreenCardContentSectionFlags {
        // Each value has a companion *Set flag because null is an accepted value here:
        // {"cta":null} must overwrite the default with null, while a missing cta must leave it
        // alone.
        var header: Boolean? = null
        var headerSet = false
        var title: Boolean? = null
        var titleSet = false
        var cta: Boolean? = null
        var ctaSet = false
        var background: Boolean? = null
        var backgroundSet = false
        var foregroundMedia: Boolean? = null
        var foregroundMediaSet = false
        var tags: Boolean? = null
        var tagsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed as both name and value, so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier local, so its last occurrence wins.
                    header = nullableBooleanAdapter.fromJson(reader)
                    headerSet = true
                }
                1 -> {
                    title = nullableBooleanAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    cta = nullableBooleanAdapter.fromJson(reader)
                    ctaSet = true
                }
                3 -> {
                    background = nullableBooleanAdapter.fromJson(reader)
                    backgroundSet = true
                }
                4 -> {
                    foregroundMedia = nullableBooleanAdapter.fromJson(reader)
                    foregroundMediaSet = true
                }
                5 -> {
                    tags = nullableBooleanAdapter.fromJson(reader)
                    tagsSet = true
                }
            }
        }
        reader.endObject()
        return OGHomeScreenCardContentSectionFlags().apply {
            if (headerSet) {
                this.header = header
            }
            if (titleSet) {
                this.title = title
            }
            if (ctaSet) {
                this.cta = cta
            }
            if (backgroundSet) {
                this.background = background
            }
            if (foregroundMediaSet) {
                this.foregroundMedia = foregroundMedia
            }
            if (tagsSet) {
                this.tags = tags
            }
        }
    }

    /**
     * Null input throws instead of producing JSON null, so callers that may hold a null value must
     * use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContentSectionFlags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableBooleanAdapter.toJson(writer, value_.header)
        writer.name("title")
        nullableBooleanAdapter.toJson(writer, value_.title)
        writer.name("cta")
        nullableBooleanAdapter.toJson(writer, value_.cta)
        writer.name("background")
        nullableBooleanAdapter.toJson(writer, value_.background)
        writer.name("foregroundMedia")
        nullableBooleanAdapter.toJson(writer, value_.foregroundMedia)
        writer.name("tags")
        nullableBooleanAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        this.append("GeneratedJsonAdapter(").append("OGHomeScreenCardContentSectionFlags")
            .append(')')
    }
}
