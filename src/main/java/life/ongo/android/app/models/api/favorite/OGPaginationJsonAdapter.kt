/*
 * Converts OGPagination to and from a JSON object with two integer fields. Reading walks the
 * object once and matches each key through a prebuilt option list. Each value is held in a
 * nullable local, and the data class is built only after the object closes, so both keys must be
 * present. Writing emits both fields in a fixed order through the same shared Int adapter.
 */
package life.ongo.android.app.models.api.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OGPaginationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGPagination>() {
    /**
     * The index order here fixes the branch numbers in fromJson: 0 is totalItems and 1 is
     * totalPages.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalItems", "totalPages")

    /**
     * One Int adapter serves both fields when reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalItems")

    override fun fromJson(reader: JsonReader): OGPagination {
        var totalItems: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the Int adapter throws at once instead of being stored in the local.
                0 -> totalItems =
                    intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "totalItems",
                            "totalItems",
                            reader,
                        )

                1 -> totalPages =
                    intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "totalPages",
                            "totalPages",
                            reader,
                        )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here; if a key repeats, the
        // last value read wins.
        return OGPagination(
            totalItems = totalItems ?: throw missingProperty("totalItems", "totalItems", reader),
            totalPages = totalPages ?: throw missingProperty("totalPages", "totalPages", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OGPagination?,
    ) {
        // This adapter rejects null itself; nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalItems")
        intAdapter.toJson(writer, value_.totalItems)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OGPagination").append(')')
    }
}
