/*
 * Reads and writes OGHomeScreenCardResourceFileMedia as a three-key JSON object. The nested entity
 * goes through Moshi's OGResourceFile adapter, while entityId and type are strings assigned to
 * properties this class inherits. Each key that is read is paired with a *Set flag, so explicit
 * nulls are applied and missing keys keep the constructor's defaults. The object is built only
 * after the reader has closed the JSON object, and writing emits the three keys in table order.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.common.OGResourceFile

class OGHomeScreenCardResourceFileMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGHomeScreenCardResourceFileMedia>() {
    /**
     * Index 0 is entity, 1 is entityId and 2 is type, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entity",
        "entityId",
        "type"
    )
    private val nullableOGResourceFileAdapter: JsonAdapter<OGResourceFile?> =
        moshi.adapter(OGResourceFile::class.java, emptySet(), "entity")
    /**
     * Shared by entityId and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "entityId")

    /**
     * Example: {"type":"file","entity":null,"size":5} sets type to file and entity to null, skips
     * size, and leaves entityId at its default.
     */
    override fun fromJson(reader: JsonReader): OGHomeScreenCardResourceFileMedia {
        var entity: OGResourceFile? = null
        var entitySet = false
        var entityId: String? = null
        var entityIdSet = false
        var type: String? = null
        var typeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps an unknown nested object or
                    // array from being read as further keys.
                    reader.skipValue()
                }
                0 -> {
                    entity = nullableOGResourceFileAdapter.fromJson(reader)
                    entitySet = true
                }
                1 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                    entityIdSet = true
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
            }
        }
        reader.endObject()
        return OGHomeScreenCardResourceFileMedia().apply {
            if (entitySet) {
                this.entity = entity
            }
            if (entityIdSet) {
                this.entityId = entityId
            }
            if (typeSet) {
                this.type = type
            }
        }
    }

    /**
     * Null input is rejected with an exception, so a possibly null media must go through the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OGHomeScreenCardResourceFileMedia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        nullableOGResourceFileAdapter.toJson(writer, value_.entity)
        writer.name("entityId")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        this.append("GeneratedJsonAdapter(").append(
            "OGHomeScreenCardResourceFileMedia"
        ).append(')')
    }
}
