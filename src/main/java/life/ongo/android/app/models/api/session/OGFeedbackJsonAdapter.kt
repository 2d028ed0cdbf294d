/*
 * Converts `OGFeedback` to and from JSON, covering both its own properties and the inherited
 * `_id`, `createdAt`, `updatedAt`, `syncTime`, `deleted` and `hidden`. The constructor fetches the
 * value adapters once from the given `Moshi`, and every later call shares them. `fromJson` matches
 * each key to an index in `options` and parses its value with the adapter for that type. It
 * records in a bitmask which nullable keys appeared, then builds a default `OGFeedback` and
 * overwrites only those properties. `toJson` writes every property under the same keys, so JSON it
 * produces reads back with the same mapping.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

import com.squareup.moshi.internal.Util.unexpectedNull

public class OGFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<OGFeedback>() {
    /**
     * `selectName` returns the position in this list, so `track` is 0 and `hidden` is 16. The
     * `when` branches in `fromJson` depend on this order, so keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "track",
        "trackSession",
        "isGoSession",
        "thumbsDownTimeReason",
        "thumbsDownDifficultyReason",
        "feedbackText",
        "thumbsUp",
        "trackTitle",
        "sessionTitle",
        "imageUrl",
        "category",
        "_id",
        "createdAt",
        "updatedAt",
        "syncTime",
        "deleted",
        "hidden"
    )

    /**
     * One adapter serves all nine nullable `String` properties; the trailing name is just the
     * first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "trackId"
    )

    /**
     * `javaObjectType` asks for boxed `Boolean` so a JSON null can be held. It serves
     * `isGoSession`, `thumbsUp`, `deleted` and `hidden`.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isGoSession"
    )

    /**
     * Used for `_id`; `fromJson` turns a JSON null read through it into an error rather than
     * storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "objectId"
    )

    /**
     * Used for `createdAt` and `updatedAt` with the same null rule. Moshi must have a
     * `ZonedDateTime` adapter registered, or this lookup fails when the adapter is built.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "createdAt"
    )

    /**
     * Same type as above, but used for `syncTime`, where a JSON null is accepted and stored.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "syncTime"
    )

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(OGFeedback)")
    }

    public override fun fromJson(reader: JsonReader): OGFeedback {
        // A null in these locals cannot tell a missing key from an explicit JSON null, which is
        // why `mask0` is kept alongside them.
        var trackId: String? = null
        var sessionId: String? = null
        var isGoSession: Boolean? = null
        var thumbsDownTimeReason: String? = null
        var thumbsDownDifficultyReason: String? = null
        var feedbackText: String? = null
        var thumbsUp: Boolean? = null
        var trackTitle: String? = null
        var sessionTitle: String? = null
        var imageUrl: String? = null
        var category: String? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // A cleared bit marks a nullable property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in `options`.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned, so unknown keys are
                    // ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, which the build step tests with `0x1`. For example, reading
                    // `{"track":null}` leaves `mask0` at `0xfffffffe`, so `trackId` is set to
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isGoSession = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbsDownTimeReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    thumbsDownDifficultyReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    feedbackText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    thumbsUp = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    trackTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    sessionTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // No mask bit is needed here, since a non-null local already means the key was
                    // present. An explicit `"_id":null` throws `JsonDataException` naming both the
                    // property and the key.
                    objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "objectId",
                        "_id", reader
                    )
                }
                12 -> {
                    // Same rule as `_id`: a JSON null for `createdAt` or `updatedAt` aborts the
                    // parse.
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "createdAt",
                        "createdAt", reader
                    )
                }
                13 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "updatedAt",
                        "updatedAt", reader
                    )
                }
                14 -> {
                    // The bit cleared here, `0x8000`, is the one tested when building. The clear
                    // masks and test masks must be changed together.
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                15 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                16 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()

        // Uses the no-argument constructor and then assigns properties, so any key absent from the
        // JSON keeps the default set by `OGFeedback` or `OGObject`.
        return OGFeedback().also {
            // An explicit JSON null clears the bit too, so it overwrites a non-null default with
            // null.
            if (mask0 and 0x1 == 0) it.trackId = trackId
            if (mask0 and 0x2 == 0) it.sessionId = sessionId
            if (mask0 and 0x4 == 0) it.isGoSession = isGoSession
            if (mask0 and 0x8 == 0) it.thumbsDownTimeReason = thumbsDownTimeReason
            if (mask0 and 0x10 == 0) it.thumbsDownDifficultyReason = thumbsDownDifficultyReason
            if (mask0 and 0x20 == 0) it.feedbackText = feedbackText
            if (mask0 and 0x40 == 0) it.thumbsUp = thumbsUp
            if (mask0 and 0x80 == 0) it.trackTitle = trackTitle
            if (mask0 and 0x100 == 0) it.sessionTitle = sessionTitle
            if (mask0 and 0x200 == 0) it.imageUrl = imageUrl
            if (mask0 and 0x400 == 0) it.category = category
            // A null local here can only mean the key was absent, so the elvis operator keeps the
            // existing value.
            it.objectId = objectId ?: it.objectId
            it.createdAt = createdAt ?: it.createdAt
            it.updatedAt = updatedAt ?: it.updatedAt
            if (mask0 and 0x8000 == 0) it.syncTime = syncTime
            if (mask0 and 0x10000 == 0) it.deleted = deleted
            if (mask0 and 0x20000 == 0) it.hidden = hidden
        }
    }

    /**
     * A null object is rejected; wrapping the adapter with `nullSafe()` writes JSON null instead.
     */
    public override fun toJson(writer: JsonWriter, value_: OGFeedback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null; the nullable adapters pass nulls to
        // the writer, which decides whether to emit them.
        writer.beginObject()
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.name("trackSession")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("isGoSession")
        nullableBooleanAdapter.toJson(writer, value_.isGoSession)
        writer.name("thumbsDownTimeReason")
        nullableStringAdapter.toJson(writer, value_.thumbsDownTimeReason)
        writer.name("thumbsDownDifficultyReason")
        nullableStringAdapter.toJson(writer, value_.thumbsDownDifficultyReason)
        writer.name("feedbackText")
        nullableStringAdapter.toJson(writer, value_.feedbackText)
        writer.name("thumbsUp")
        nullableBooleanAdapter.toJson(writer, value_.thumbsUp)
        writer.name("trackTitle")
        nullableStringAdapter.toJson(writer, value_.trackTitle)
        writer.name("sessionTitle")
        nullableStringAdapter.toJson(writer, value_.sessionTitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}
