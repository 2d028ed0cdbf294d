/*
 * Converts OGSessionComplete to and from JSON objects for Moshi. fromJson matches each key against
 * a fixed name list, reads its value into a local and records that the key was seen. It then
 * builds a default OGSessionComplete and copies over only the values whose keys appeared. _id,
 * createdAt and updatedAt must not be null when present. toJson writes every property under its
 * wire name in one fixed order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class OGSessionCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<OGSessionComplete>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are numbered
     * by it (0 is "user", 14 is "_id", 19 is "hidden"), so inserting or reordering a name shifts
     * every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "community", "track",
        "trackSession", "resourceFile", "trackSessionSummary", "summaryJson", "elapsedTime",
        "trackTitle", "sessionTitle", "imageUrl", "isGoSession", "category", "mood", "_id",
        "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    /**
     * One adapter serves every nullable String property; the same String type is also requested as
     * stringAdapter below, with nulls rejected in fromJson instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    private val nullableOGSessionCompleteSummaryAdapter:
            JsonAdapter<OGSessionCompleteSummary?> = moshi.adapter(OGSessionCompleteSummary::class.java,
        emptySet(), "trackSessionSummary")

    /**
     * javaObjectType asks for the boxed Double, which is needed so a JSON null can be held; the
     * same applies to the Boolean adapter below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "elapsedTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isGoSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "objectId")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Same ZonedDateTime type as zonedDateTimeAdapter, but syncTime may legitimately be null, so
     * no null check follows its read.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    /**
     * All properties are gathered into locals first and applied only after the whole object has
     * been read, so a failure part way through returns no partly filled instance.
     */
    override fun fromJson(reader: JsonReader): OGSessionComplete {
        var userId: String? = null
        var communityId: String? = null
        var trackId: String? = null
        var sessionId: String? = null
        var resourceFileId: String? = null
        var trackSessionSummary: OGSessionCompleteSummary? = null
        var summaryJson: String? = null
        var elapsedTime: Double? = null
        var trackTitle: String? = null
        var sessionTitle: String? = null
        var imageUrl: String? = null
        var isGoSession: Boolean? = null
        var category: String? = null
        var mood: String? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null
        // Each flag separates a key that was absent (0) from one that was present, even with a
        // JSON null (1); for example {"mood": null} sets moodSet to 1 and later writes null into
        // result.mood.
        var userIdSet: Int = 0
        var communityIdSet: Int = 0
        var trackIdSet: Int = 0
        var sessionIdSet: Int = 0
        var resourceFileIdSet: Int = 0
        var trackSessionSummarySet: Int = 0
        var summaryJsonSet: Int = 0
        var elapsedTimeSet: Int = 0
        var trackTitleSet: Int = 0
        var sessionTitleSet: Int = 0
        var imageUrlSet: Int = 0
        var isGoSessionSet: Int = 0
        var categorySet: Int = 0
        var moodSet: Int = 0
        var syncTimeSet: Int = 0
        var deletedSet: Int = 0
        var hiddenSet: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 ->  {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = 1
                }
                1 ->  {
                    communityId = nullableStringAdapter.fromJson(reader)
                    communityIdSet = 1
                }

                2 ->  {
                    trackId = nullableStringAdapter.fromJson(reader)
                    trackIdSet = 1
                }

                3 ->  {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = 1
                }

                4 ->  {
                    resourceFileId = nullableStringAdapter.fromJson(reader)
                    resourceFileIdSet = 1
                }

                5 ->  {
                    trackSessionSummary = nullableOGSessionCompleteSummaryAdapter.fromJson(reader)
                    trackSessionSummarySet = 1
                }

                6 ->  {
                    summaryJson = nullableStringAdapter.fromJson(reader)
                    summaryJsonSet = 1
                }

                7 ->  {
                    elapsedTime = nullableDoubleAdapter.fromJson(reader)
                    elapsedTimeSet = 1
                }

                8 ->  {
                    trackTitle = nullableStringAdapter.fromJson(reader)
                    trackTitleSet = 1
                }

                9 ->  {
                    sessionTitle = nullableStringAdapter.fromJson(reader)
                    sessionTitleSet = 1
                }

                10 ->  {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    imageUrlSet = 1
                }

                11 ->  {
                    isGoSession = nullableBooleanAdapter.fromJson(reader)
                    isGoSessionSet = 1
                }

                12 ->  {
                    category = nullableStringAdapter.fromJson(reader)
                    categorySet = 1
                }

                13 ->  {
                    mood = nullableStringAdapter.fromJson(reader)
                    moodSet = 1
                }

                // A present but null _id throws a JsonDataException naming the property, the JSON
                // key and the reader path; an absent _id throws nothing here and leaves the
                // default in place.
                14 ->  {
                    objectId = stringAdapter.fromJson(reader)
                    if (objectId == null)  throw
                        Util.unexpectedNull("objectId", "_id", reader)
                }

                15 ->  {
                    createdAt = zonedDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) throw
                        Util.unexpectedNull("createdAt", "createdAt", reader)
                }

                16 ->  {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null)  throw
                        Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }

                17 ->  {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                18 ->  {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                19 ->  {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                -1 -> {
                    // Unknown keys are consumed name and value together, including nested objects
                    // or arrays, so the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Must follow the loop so the closing brace is consumed before the adapter returns and the
        // caller's reader is positioned after this object.
        reader.endObject()

        // A no-argument construction means any key missing from the JSON leaves that property at
        // its class default rather than forcing null.
        val result = OGSessionComplete()

        // Properties are assigned only when their key was seen; because a seen null is also
        // assigned, an explicit null clears the default while an absent key keeps it.
        if (userIdSet != 0) {
            result.userId = userId
        }

        if (communityIdSet != 0) {
            result.communityId = communityId
        }

        if (trackIdSet != 0) {
            result.trackId = trackId
        }

        if (sessionIdSet != 0) {
            result.sessionId = sessionId
        }

        if (resourceFileIdSet != 0) {
            result.resourceFileId = resourceFileId
        }

        if (trackSessionSummarySet != 0) {
            result.trackSessionSummary = trackSessionSummary
        }

        if (summaryJsonSet != 0) {
            result.summaryJson = summaryJson
        }

        if (elapsedTimeSet != 0) {
            result.elapsedTime = elapsedTime
        }

        if (trackTitleSet != 0) {
            result.trackTitle = trackTitle
        }

        if (sessionTitleSet != 0) {
            result.sessionTitle = sessionTitle
        }

        if (imageUrlSet != 0) {
            result.imageUrl = imageUrl
        }

        if (isGoSessionSet != 0) {
            result.isGoSession = isGoSession
        }

        if (categorySet != 0) {
            result.category = category
        }

        if (moodSet != 0) {
            result.mood = mood
        }

        // These three use ?: instead of flags because nulls were already rejected while reading,
        // so null here can only mean the key was absent and the default is kept.
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt

        if (syncTimeSet != 0) {
            result.syncTime = syncTime
        }

        if (deletedSet != 0) {
            result.deleted = deleted
        }

        if (hiddenSet != 0) {
            result.hidden = hidden
        }

        return result
    }

    /**
     * A null instance is refused outright; callers that need to write nulls must wrap the adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: OGSessionComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All twenty keys are written in the same order as the options list; null values go
        // through the adapters, and whether a null property appears in the output then depends on
        // the writer's serializeNulls setting.
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.communityId)
        writer.name("track")
        nullableStringAdapter.toJson(writer, value_.trackId)
        writer.name("trackSession")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("resourceFile")
        nullableStringAdapter.toJson(writer, value_.resourceFileId)
        writer.name("trackSessionSummary")
        nullableOGSessionCompleteSummaryAdapter.toJson(writer, value_.trackSessionSummary)
        writer.name("summaryJson")
        nullableStringAdapter.toJson(writer, value_.summaryJson)
        writer.name("elapsedTime")
        nullableDoubleAdapter.toJson(writer, value_.elapsedTime)
        writer.name("trackTitle")
        nullableStringAdapter.toJson(writer, value_.trackTitle)
        writer.name("sessionTitle")
        nullableStringAdapter.toJson(writer, value_.sessionTitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isGoSession")
        nullableBooleanAdapter.toJson(writer, value_.isGoSession)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("mood")
        nullableStringAdapter.toJson(writer, value_.mood)
        writer.name("_id")
        // objectId, createdAt and updatedAt go through the non-null adapters, matching the
        // required handling they get in fromJson.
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

    /**
     * Identifies this adapter when it is printed, for example in Moshi error messages or logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OGSessionComplete)"
    }
}
