/*
 * Converts OGCatalogItemResult to and from a JSON object holding a "results" list of catalog items
 * and an optional "pagination" object. fromJson gathers both into locals and skips any other key,
 * then creates an OGCatalogItemResult and copies in what it read. toJson writes both keys back
 * through the same delegate adapters.
 */
package life.ongo.android.app.models.api.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.favorite.OGPagination
import com.squareup.moshi.Types

/**
 * {@link JsonAdapter} for {@link OGCatalogItemResult}.
 */
internal class OGCatalogItemResultJsonAdapter(moshi: Moshi): JsonAdapter<OGCatalogItemResult>() {
    /**
     * Indices 0 and 1 of this table are the branch keys used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "pagination")
    private val listOfOGCatalogItemAdapter: JsonAdapter<List<OGCatalogItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OGCatalogItem::class.java), emptySet(), "results")
    private val nullableOGPaginationAdapter: JsonAdapter<OGPagination?> = moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): OGCatalogItemResult {
        reader.beginObject()
        var results: List<OGCatalogItem>? = null
        var pagination: OGPagination? = null
        var pagination_Set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = listOfOGCatalogItemAdapter.fromJson(reader)
                    // An explicit null for results fails with a JsonDataException, but leaving the
                    // key out is allowed.
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                1 -> {
                    pagination = nullableOGPaginationAdapter.fromJson(reader)
                    pagination_Set = true
                }
            }
        }
        reader.endObject()
        val result = OGCatalogItemResult()
        // When "results" was absent the property keeps its emptyList() default; for example
        // {"pagination":null} yields an empty results list and a null pagination.
        results?.let {
            result.results = it
        }
        // The flag records that the key was present, so an explicit null is stored rather than
        // ignored.
        if (pagination_Set) {
            result.pagination = pagination
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGCatalogItemResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfOGCatalogItemAdapter.toJson(writer, value_.results)
        writer.name("pagination")
        nullableOGPaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(41).let { trackTitle ->
            trackTitle.append("GeneratedJsonAdapter")
            trackTitle.append('(')
            trackTitle.append("OGCatalogItemResult")
            trackTitle.append(')')
            trackTitle.toString()
        })
    }
}
