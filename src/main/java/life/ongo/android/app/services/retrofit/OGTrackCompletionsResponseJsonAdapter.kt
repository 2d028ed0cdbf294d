/*
 * Reads and writes OGTrackCompletionsResponse as a JSON object with "pagination" and "results"
 * keys, passing each value to an adapter fetched from Moshi at construction. Both properties are
 * required and non-null. Reading therefore throws when either key is absent or holds JSON null,
 * since there is no default to fall back on. Unknown keys are skipped, and a repeated key
 * overwrites the earlier value.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.favorite.OGPagination
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.session.OGTrackComplete
import com.squareup.moshi.Types

class OGTrackCompletionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGTrackCompletionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

  private val oGPaginationAdapter: JsonAdapter<OGPagination>
      = moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

  /**
   * newParameterizedType keeps the element type, so each list entry is decoded with the
   * OGTrackComplete adapter.
   */
  private val listOfOGTrackCompleteAdapter: JsonAdapter<List<OGTrackComplete>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, OGTrackComplete::class.java), emptySet(),
      "results")

  /**
   * A null value throws rather than writing JSON null; nullSafe() is needed to write null.
   */
  override fun toJson(writer: JsonWriter, value: OGTrackCompletionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    oGPaginationAdapter.toJson(writer, value.pagination)
    writer.name("results")
    listOfOGTrackCompleteAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OGTrackCompletionsResponse {
    var pagination: OGPagination? = null
    var results: List<OGTrackComplete>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here via unexpectedNull. This is a different error from
          // missingProperty, which is raised after the loop when the key never appears.
          pagination = oGPaginationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pagination", "pagination", reader)
        }
        1 -> {
          results = listOfOGTrackCompleteAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("results", "results", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so a missing key is reported once the whole object
    // has been consumed.
    return OGTrackCompletionsResponse(
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OGTrackCompletionsResponse").append(')') }
}
