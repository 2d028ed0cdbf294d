/*
 * Converts OGExpertTracks to and from a JSON object with the keys tracks and totalLength, handing
 * each value to a Moshi adapter for its type. fromJson first collects the keys it finds into
 * nullable locals, then builds a fresh object and keeps the class default for any key that was
 * absent.
 */
package life.ongo.android.app.models.api.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import life.ongo.android.app.models.api.catalog.OGExpertItem

import com.squareup.moshi.internal.Util

class OGExpertTracksJsonAdapter(moshi: Moshi) : JsonAdapter<OGExpertTracks>() {
    /**
     * The order of names here sets the when branches below: tracks is 0 and totalLength is 1.
     */
    private val options = JsonReader.Options.of("tracks", "totalLength")
    private val listOfOGExpertItemAdapter = moshi.adapter<List<OGExpertItem>>(
        Types.newParameterizedType(List::class.java, OGExpertItem::class.java),
        emptySet(),
        "tracks"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "totalLength")

    override fun fromJson(reader: JsonReader): OGExpertTracks {
        var tracks: List<OGExpertItem>? = null
        var totalLength: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with an error, but a missing key only leaves
                // the local null.
                0 -> tracks = listOfOGExpertItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracks", "tracks", reader)
                1 -> totalLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalLength",
                    "totalLength",
                    reader
                )

                else -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"tracks":[]} gives an empty list and totalLength 0, and {} gives the class
        // defaults.
        return OGExpertTracks().apply {
            this.tracks = tracks ?: this.tracks
            this.totalLength = totalLength ?: this.totalLength
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGExpertTracks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracks")
        listOfOGExpertItemAdapter.toJson(writer, value_.tracks)
        writer.name("totalLength")
        intAdapter.toJson(writer, value_.totalLength)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("OGExpertTracks")
            append(')')
        }
    }
}
