/*
 * Converts OGHomeScreenCardContent to and from JSON with Moshi, delegating each property to an
 * adapter obtained from the Moshi instance at construction. fromJson walks the object once and
 * matches each key by its position in the options list. It records each value with a flag saying
 * the key was seen, and after endObject copies only the seen values into a new instance. A missing
 * key therefore keeps the property's default, while an explicit null overwrites it. toJson writes
 * all eleven keys in a fixed order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.catalog.OGCatalogTag
import app.reflect.cards.HomeScreenCardMedia
import com.squareup.moshi.Types

@Suppress("unused")
public class OGHomeScreenCardContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGHomeScreenCardContent>() {
    /**
     * Indexes follow this order, not the property declaration order: "background" is 5, "sections"
     * is 8 and "height" is 10. Inserting a name shifts every later index, so the when branches in
     * fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetUrl", "header", "title",
        "description", "ctaText", "background", "foregroundMedia", "tags", "sections", "width",
        "height")

    /**
     * One String adapter is shared by all five string fields; the "targetUrl" argument only names
     * the field for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "targetUrl")

    private val nullableOGHomeScreenCardContentBackgroundAdapter:
        JsonAdapter<OGHomeScreenCardContentBackground?> = moshi.adapter(
        OGHomeScreenCardContentBackground::class.java, emptySet(), "background")

    /**
     * The list adapter is built from a parameterized List<HomeScreenCardMedia> type, so each
     * element is decoded by whatever adapter Moshi resolves for HomeScreenCardMedia.
     */
    private val nullableListOfOGHomeScreenCardMediaAdapter: JsonAdapter<List<HomeScreenCardMedia>?>
        = moshi.adapter(Types.newParameterizedType(List::class.java, HomeScreenCardMedia::class.java), emptySet(), "foregroundMedia")

    private val nullableListOfOGCatalogTagAdapter: JsonAdapter<List<OGCatalogTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogTag::class.java),
        emptySet(), "tags")

    private val nullableOGHomeScreenCardContentSectionFlagsAdapter:
        JsonAdapter<OGHomeScreenCardContentSectionFlags?> = moshi.adapter(
        OGHomeScreenCardContentSectionFlags::class.java, emptySet(), "sections")

    /**
     * javaObjectType yields the boxed Integer, so a JSON null can be returned as null instead of
     * failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "width")

    public override fun fromJson(reader: JsonReader): OGHomeScreenCardContent {
        var targetUrl: String? = null
        var header: String? = null
        var title: String? = null
        var description: String? = null
        var ctaText: String? = null
        var background: OGHomeScreenCardContentBackground? = null
        var foregroundMedia: List<HomeScreenCardMedia>? = null
        var tags: List<OGCatalogTag>? = null
        var sections: OGHomeScreenCardContentSectionFlags? = null
        var width: Int? = null
        var height: Int? = null
        // Each flag marks that its key was present, even with a null value, so only those
        // properties are assigned after parsing.
        var targetUrl_Set = false
        var header_Set = false
        var title_Set = false
        var description_Set = false
        var ctaText_Set = false
        var background_Set = false
        var foregroundMedia_Set = false
        var tags_Set = false
        var sections_Set = false
        var width_Set = false
        var height_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which falls through to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    targetUrl = nullableStringAdapter.fromJson(reader)
                    targetUrl_Set = true
                }
                1 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    header_Set = true
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_Set = true
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    description_Set = true
                }
                4 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                    ctaText_Set = true
                }
                5 -> {
                    background = nullableOGHomeScreenCardContentBackgroundAdapter.fromJson(reader)
                    background_Set = true
                }
                6 -> {
                    foregroundMedia = nullableListOfOGHomeScreenCardMediaAdapter.fromJson(reader)
                    foregroundMedia_Set = true
                }
                7 -> {
                    tags = nullableListOfOGCatalogTagAdapter.fromJson(reader)
                    tags_Set = true
                }
                8 -> {
                    sections = nullableOGHomeScreenCardContentSectionFlagsAdapter.fromJson(reader)
                    sections_Set = true
                }
                9 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    width_Set = true
                }
                10 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    height_Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, including nested objects or arrays,
                    // keeping the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        // The result is created only after the whole object has been consumed, so a read error
        // thrown mid-object leaves no partly filled instance behind.
        reader.endObject()
        val result = OGHomeScreenCardContent()
        if (targetUrl_Set) {
            result.targetUrl = targetUrl
        }
        if (header_Set) {
            result.header = header
        }
        if (title_Set) {
            result.title = title
        }
        if (description_Set) {
            result.description = description
        }
        if (ctaText_Set) {
            result.ctaText = ctaText
        }
        if (background_Set) {
            result.background = background
        }
        // The list is assigned as the adapter returned it, possibly null if the JSON held an
        // explicit null.
        if (foregroundMedia_Set) {
            result.foregroundMedia = foregroundMedia
        }
        if (tags_Set) {
            result.tags = tags
        }
        if (sections_Set) {
            result.sections = sections
        }
        if (width_Set) {
            result.width = width
        }
        if (height_Set) {
            result.height = height
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardContent?): Unit {
        // A null root value is rejected; wrapping the adapter in nullSafe() lets callers write
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options order, with background before foregroundMedia and width
        // and height last. Null properties are emitted or dropped according to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("targetUrl")
        nullableStringAdapter.toJson(writer, value_.targetUrl)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("ctaText")
        nullableStringAdapter.toJson(writer, value_.ctaText)
        writer.name("background")
        nullableOGHomeScreenCardContentBackgroundAdapter.toJson(writer, value_.background)
        writer.name("foregroundMedia")
        nullableListOfOGHomeScreenCardMediaAdapter.toJson(writer, value_.foregroundMedia)
        writer.name("tags")
        nullableListOfOGCatalogTagAdapter.toJson(writer, value_.tags)
        writer.name("sections")
        nullableOGHomeScreenCardContentSectionFlagsAdapter.toJson(writer, value_.sections)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OGHomeScreenCardContent").append(')')
    }
}
