/*
 * Converts OGResourceFileDownloadMetaData to and from a JSON object with one "size" key through
 * Moshi streaming calls. fromJson tracks whether "size" appeared and copies it onto a fresh
 * instance only then, so an absent key keeps the class default while an explicit null clears it;
 * toJson always writes the key.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGResourceFileDownloadMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<OGResourceFileDownloadMetaData>() {

    /**
     * Pre-encoded names let selectName match without building strings; index 0 means "size".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

    override fun fromJson(reader: JsonReader): OGResourceFileDownloadMetaData {
        var size: Long? = null
        var sizeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    size = nullableLongAdapter.fromJson(reader)
                    sizeSet = true
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGResourceFileDownloadMetaData()
        if (sizeSet) {
            result.size = size
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: OGResourceFileDownloadMetaData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("size")
        nullableLongAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    /**
     * Capacity 52 is the 21-character prefix plus the 30-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OGResourceFileDownloadMetaData").append(')')
    }
}
