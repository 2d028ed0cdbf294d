/*
 * Turns a JSON object with "pagination" and "results" into a CommunitySearchResponse and back for
 * Moshi. Pagination goes through the OGPagination adapter and the results array through a
 * List<TypedObject> adapter, so each element's concrete type is decided by the adapter the
 * supplied Moshi has for TypedObject. Both keys are required and must not be null; other keys are
 * skipped.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.favorite.OGPagination

class CommunitySearchResponseJsonAdapter(moshi: Moshi):
  JsonAdapter<CommunitySearchResponse>() {

  private val options: Options = Options.of("pagination", "results")

  private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter<OGPagination>(
    OGPagination::class.java, emptySet(), "pagination")

  /**
   * Types.newParameterizedType builds the runtime type List<TypedObject>, because a plain List
   * class would lose the element type.
   */
  private val listOfCommunitySearchResultResponseAdapter:
      JsonAdapter<List<TypedObject>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TypedObject::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): CommunitySearchResponse {
    var pagination: OGPagination? = null
    var results: List<TypedObject>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagination = oGPaginationAdapter.fromJson(reader)
          if (pagination == null) {
            throw Util.unexpectedNull("pagination", "pagination", reader)
          }
        }
        1 -> {
          // An empty array gives an empty list and passes; only a JSON null under "results"
          // throws.
          results = listOfCommunitySearchResultResponseAdapter.fromJson(reader)
          if (results == null) {
            throw Util.unexpectedNull("results", "results", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With {"results":[]} the loop ends with pagination still null, so missingProperty is thrown
    // here naming pagination.
    if (pagination == null) {
      throw Util.missingProperty("pagination", "pagination", reader)
    }

    if (results == null) {
      throw Util.missingProperty("results", "results", reader)
    }

    return CommunitySearchResponse(
        pagination = pagination,
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value: CommunitySearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pagination")
    oGPaginationAdapter.toJson(writer, value.pagination)
    writer.name("results")
    // Results are written back through the same list adapter, so each element is serialized by the
    // TypedObject adapter as well.
    listOfCommunitySearchResultResponseAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CommunitySearchResponse").append(')') }
}
