/*
 * Converts SystemStatusResponse to and from a JSON object with one optional key, ongoWeb, whose
 * nested object is handled by the adapter Moshi supplies for OngoWebStatus. A missing key and an
 * explicit null both leave ongoWeb null, so the constructor is called directly with no default
 * handling.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SystemStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ongoWeb")

    private val nullableOngoWebStatusAdapter: JsonAdapter<OngoWebStatus?> = moshi.adapter(OngoWebStatus::class.java, emptySet(), "ongoWeb")

    override fun fromJson(reader: JsonReader): SystemStatusResponse {
        var ongoWeb: OngoWebStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is ongoWeb; any other key gives -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    ongoWeb = nullableOngoWebStatusAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SystemStatusResponse(
            ongoWeb = ongoWeb
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemStatusResponse?) {
        // Writing a null response itself throws; only the ongoWeb field may be null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("ongoWeb")
        nullableOngoWebStatusAdapter.toJson(writer, value.ongoWeb)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(SystemStatusResponse)") }
    }
}
