/*
 * Converts OGUser objects to and from JSON objects through Moshi, handing each value to a per-type
 * delegate adapter that is fetched from the Moshi instance once, at construction. Reading maps
 * each key to an index through a precomputed options table and keeps decoded values in local
 * variables. Only after the closing brace does it build an OGUser with the no-argument constructor
 * and copy in the values that were present. Writing emits all 28 keys in a fixed order under the
 * same names, so output from toJson can be read back by fromJson.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Generated Moshi JSON Adapter Class for OGUser.
 */
class OGUserJsonAdapter(moshi: Moshi) : JsonAdapter<OGUser>() {
    /**
     * Key names in the order that selectName reports as indices 0 to 27, and the branches in
     * fromJson depend on this order. Inserting or moving a name shifts every later index and sends
     * values to the wrong properties. The key "private" is stored in isPrivate and "_id" in
     * objectId.
     */
    private val options = JsonReader.Options.of("email", "firstName", "lastName",
            "location", "gender", "role", "dateOfBirth", "emailVerified", "bioWeight",
            "bioHeight", "avatarUrl", "avatarOptimizedUrl", "avatarThumbnailUrl", "private",
            "prefNotificationCommunityLike", "prefNotificationCommunityResponse",
            "prefNotificationCommunityMutualResponse", "prefShareGoal",
            "prefShareCommunityStats", "prefShareCommunityActivity",
            "prefShareSessionActivity", "prefShareWorkoutActivity", "_id",
            "createdAt", "updatedAt", "syncTime", "deleted", "hidden"
    )

    /**
     * There is one delegate per value type, reused for every property of that type in both
     * directions. The final argument names only the first such property and is used by Moshi when
     * reporting errors.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "email")

    /**
     * Moshi has no built-in java.time adapter, so the Moshi instance passed in must already handle
     * ZonedDateTime. Otherwise this lookup fails while the adapter is being constructed.
     */
    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java,
            emptySet(), "dateOfBirth")

    /**
     * javaObjectType requests the boxed Boolean, so the delegate can return null for a JSON null;
     * Boolean::class.java would be the primitive boolean.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "emailVerified")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
            "bioWeight")

    /**
     * This is the non-null delegate for the three required properties, and fromJson turns a null
     * result from it into an exception instead of storing it.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(),
            "createdAt")

    /**
     * Reads one JSON object into a new OGUser. Keys may arrive in any order and unknown keys are
     * skipped. A repeated key overwrites the earlier value, because each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): OGUser {
        // The locals hold decoded values until the whole object is read. They are nullable so that
        // "not seen yet" can be represented even for the required fields.
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var location: String? = null
        var gender: String? = null
        var role: String? = null
        var dateOfBirth: ZonedDateTime? = null
        var emailVerified: Boolean? = null
        var bioWeight: Double? = null
        var bioHeight: Double? = null
        var avatarUrl: String? = null
        var avatarOptimizedUrl: String? = null
        var avatarThumbnailUrl: String? = null
        var isPrivate: Boolean? = null
        var prefNotificationCommunityLike: Boolean? = null
        var prefNotificationCommunityResponse: Boolean? = null
        var prefNotificationCommunityMutualResponse: Boolean? = null
        var prefShareGoal: Boolean? = null
        var prefShareCommunityStats: Boolean? = null
        var prefShareCommunityActivity: Boolean? = null
        var prefShareSessionActivity: Boolean? = null
        var prefShareWorkoutActivity: Boolean? = null
        var objectId: String? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null
        var syncTime: ZonedDateTime? = null
        var deleted: Boolean? = null
        var hidden: Boolean? = null

        // Presence flags, where 1 means the key appeared even with a JSON null. This separates
        // {"email": null}, which sets result.email to null, from {}, which leaves whatever
        // OGUser's constructor assigned. The three required fields need no flag.
        var emailSet = 0
        var firstNameSet = 0
        var lastNameSet = 0
        var locationSet = 0
        var genderSet = 0
        var roleSet = 0
        var dateOfBirthSet = 0
        var emailVerifiedSet = 0
        var bioWeightSet = 0
        var bioHeightSet = 0
        var avatarUrlSet = 0
        var avatarOptimizedUrlSet = 0
        var avatarThumbnailUrlSet = 0
        var isPrivateSet = 0
        var prefNotificationCommunityLikeSet = 0
        var prefNotificationCommunityResponseSet = 0
        var prefNotificationCommunityMutualResponseSet = 0
        var prefShareGoalSet = 0
        var prefShareCommunityStatsSet = 0
        var prefShareCommunityActivitySet = 0
        var prefShareSessionActivitySet = 0
        var prefShareWorkoutActivitySet = 0
        var syncTimeSet = 0
        var deletedSet = 0
        var hiddenSet = 0

        // beginObject throws if the next token does not start an object, so a top-level JSON null
        // or array fails here rather than producing an empty OGUser.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the options table and returns its index, or
            // -1 when no name matches.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = 1
                }

                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    firstNameSet = 1
                }

                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    lastNameSet = 1
                }

                3 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    locationSet = 1
                }

                4 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    genderSet = 1
                }

                5 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    roleSet = 1
                }

                6 -> {
                    dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
                    dateOfBirthSet = 1
                }

                7 -> {
                    emailVerified = nullableBooleanAdapter.fromJson(reader)
                    emailVerifiedSet = 1
                }

                8 -> {
                    bioWeight = nullableDoubleAdapter.fromJson(reader)
                    bioWeightSet = 1
                }

                9 -> {
                    bioHeight = nullableDoubleAdapter.fromJson(reader)
                    bioHeightSet = 1
                }

                10 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    avatarUrlSet = 1
                }

                11 -> {
                    avatarOptimizedUrl = nullableStringAdapter.fromJson(reader)
                    avatarOptimizedUrlSet = 1
                }

                12 -> {
                    avatarThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    avatarThumbnailUrlSet = 1
                }

                13 -> {
                    isPrivate = nullableBooleanAdapter.fromJson(reader)
                    isPrivateSet = 1
                }

                14 -> {
                    prefNotificationCommunityLike =
                            nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityLikeSet = 1
                }

                15 -> {
                    prefNotificationCommunityResponse =
                            nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityResponseSet = 1
                }

                16 -> {
                    prefNotificationCommunityMutualResponse =
                            nullableBooleanAdapter.fromJson(reader)
                    prefNotificationCommunityMutualResponseSet = 1
                }

                17 -> {
                    prefShareGoal = nullableBooleanAdapter.fromJson(reader)
                    prefShareGoalSet = 1
                }

                18 -> {
                    prefShareCommunityStats = nullableBooleanAdapter.fromJson(reader)
                    prefShareCommunityStatsSet = 1
                }

                19 -> {
                    prefShareCommunityActivity =
                            nullableBooleanAdapter.fromJson(reader)
                    prefShareCommunityActivitySet = 1
                }

                20 -> {
                    prefShareSessionActivity =
                            nullableBooleanAdapter.fromJson(reader)
                    prefShareSessionActivitySet = 1
                }

                21 -> {
                    prefShareWorkoutActivity =
                            nullableBooleanAdapter.fromJson(reader)
                    prefShareWorkoutActivitySet = 1
                }

                22 -> {
                    // A JSON null for "_id" makes the delegate return null, and the elvis then
                    // throws the exception built by Util.unexpectedNull, naming property objectId
                    // and key "_id". createdAt and updatedAt follow the same rule below, so a null
                    // local after the loop can only mean the key was absent.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "objectId",
                            "_id", reader
                    )
                }

                23 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt", reader
                    )
                }

                24 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt", reader
                    )
                }

                25 -> {
                    // syncTime uses the nullable date delegate. Unlike createdAt and updatedAt, it
                    // accepts a JSON null and records its presence with a flag.
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }

                26 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }

                27 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }

                -1 -> {
                    // On -1 the unmatched name is still unread, so it is skipped before its value;
                    // skipping only the value would leave the reader positioned on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // OGUser is built only after reading finishes, which requires it to have a no-argument
        // constructor and writable properties.
        val result = OGUser()
        // Each assignment is gated by its flag, so an absent key never overwrites OGUser's default
        // while an explicit null still does.
        if (emailSet == 1) result.email = email
        if (firstNameSet == 1) result.firstName = firstName
        if (lastNameSet == 1) result.lastName = lastName
        if (locationSet == 1) result.location = location
        if (genderSet == 1) result.gender = gender
        if (roleSet == 1) result.role = role
        if (dateOfBirthSet == 1) result.dateOfBirth = dateOfBirth
        if (emailVerifiedSet == 1) result.emailVerified = emailVerified
        if (bioWeightSet == 1) result.bioWeight = bioWeight
        if (bioHeightSet == 1) result.bioHeight = bioHeight
        if (avatarUrlSet == 1) result.avatarUrl = avatarUrl
        if (avatarOptimizedUrlSet == 1) result.avatarOptimizedUrl = avatarOptimizedUrl
        if (avatarThumbnailUrlSet == 1) result.avatarThumbnailUrl = avatarThumbnailUrl
        if (isPrivateSet == 1) result.isPrivate = isPrivate
        if (prefNotificationCommunityLikeSet == 1) result.prefNotificationCommunityLike =
                prefNotificationCommunityLike
        if (prefNotificationCommunityResponseSet == 1) result.prefNotificationCommunityResponse =
                prefNotificationCommunityResponse
        if (prefNotificationCommunityMutualResponseSet == 1) result.prefNotificationCommunityMutualResponse =
                prefNotificationCommunityMutualResponse
        if (prefShareGoalSet == 1) result.prefShareGoal = prefShareGoal
        if (prefShareCommunityStatsSet == 1) result.prefShareCommunityStats =
                prefShareCommunityStats
        if (prefShareCommunityActivitySet == 1) result.prefShareCommunityActivity =
                prefShareCommunityActivity
        if (prefShareSessionActivitySet == 1) result.prefShareSessionActivity =
                prefShareSessionActivity
        if (prefShareWorkoutActivitySet == 1) result.prefShareWorkoutActivity =
                prefShareWorkoutActivity
        // An absent required key leaves the local null, so the elvis keeps the value OGUser's
        // constructor assigned. For example, input without "_id" yields a result whose objectId
        // equals that of a fresh OGUser.
        result.objectId = objectId ?: result.objectId
        result.createdAt = createdAt ?: result.createdAt
        result.updatedAt = updatedAt ?: result.updatedAt
        if (syncTimeSet == 1) result.syncTime = syncTime
        if (deletedSet == 1) result.deleted = deleted
        if (hiddenSet == 1) result.hidden = hidden

        return result
    }

    /**
     * Writes every property under its JSON key, including null ones; whether a null value produces
     * a key in the output depends on the writer's serializeNulls setting. A null OGUser is
     * rejected with NullPointerException, so callers that need null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGUser?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key order here matches the options table, although fromJson does not depend on order
        // when reading.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("dateOfBirth")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("emailVerified")
        nullableBooleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("bioWeight")
        nullableDoubleAdapter.toJson(writer, value_.bioWeight)
        writer.name("bioHeight")
        nullableDoubleAdapter.toJson(writer, value_.bioHeight)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("avatarOptimizedUrl")
        nullableStringAdapter.toJson(writer, value_.avatarOptimizedUrl)
        writer.name("avatarThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.avatarThumbnailUrl)
        // The Kotlin property isPrivate is written under the key "private", matching index 13 in
        // options.
        writer.name("private")
        nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("prefNotificationCommunityLike")
        nullableBooleanAdapter.toJson(writer, value_.prefNotificationCommunityLike)
        writer.name("prefNotificationCommunityResponse")
        nullableBooleanAdapter.toJson(writer, value_.prefNotificationCommunityResponse)
        writer.name("prefNotificationCommunityMutualResponse")
        nullableBooleanAdapter.toJson(
                writer, value_.prefNotificationCommunityMutualResponse
        )
        writer.name("prefShareGoal")
        nullableBooleanAdapter.toJson(writer, value_.prefShareGoal)
        writer.name("prefShareCommunityStats")
        nullableBooleanAdapter.toJson(writer, value_.prefShareCommunityStats)
        writer.name("prefShareCommunityActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareCommunityActivity)
        writer.name("prefShareSessionActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareSessionActivity)
        writer.name("prefShareWorkoutActivity")
        nullableBooleanAdapter.toJson(writer, value_.prefShareWorkoutActivity)
        // objectId, createdAt and updatedAt go through the non-null delegates, the counterparts of
        // the required-field checks in fromJson.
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

    override fun toString(): String {
        // The capacity of 28 is the exact length of "GeneratedJsonAdapter(OGUser)": 21 characters
        // for the prefix with its opening parenthesis, 6 for OGUser and 1 for the closing
        // parenthesis.
        return buildString(28) { append("GeneratedJsonAdapter(").append("OGUser").append(')') }
    }
}
