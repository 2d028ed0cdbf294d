/*
 * Reads and writes AuthLoginResponse as a JSON object with eight named fields. fromJson walks the
 * object once and matches each name by its index in options to one of eight local variables. It
 * skips unknown names and builds the response only after endObject. Only error and token must be
 * present and non-null; the other six fields stay null when they are absent or JSON null. toJson
 * writes all eight names in a fixed order, including the null ones. The time, community, member
 * and user values are handled by adapters that the Moshi instance supplies when this adapter is
 * constructed, so Moshi must be able to provide adapters for those types.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember

public class AuthLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthLoginResponse>() {
    /**
     * Each name's index here is the number of its when branch in fromJson, so adding or reordering
     * a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "token",
            "firebaseToken", "serverTime", "community", "communityMember", "user", "message")

    /**
     * Used only for the required error field; a JSON null value is rejected by the ?: throw in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Shared by both nullable string fields, firebaseToken and message, even though it is
     * requested under the firebaseToken name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firebaseToken")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "serverTime")

    private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
            moshi.adapter(OGCommunity::class.java, emptySet(), "community")

    private val nullableOGCommunityMemberAdapter: JsonAdapter<OGCommunityMember?> =
            moshi.adapter(OGCommunityMember::class.java, emptySet(), "communityMember")

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
            emptySet(), "user")

    public override fun fromJson(reader: JsonReader): AuthLoginResponse {
        var error: Int? = null
        var token: String? = null
        var firebaseToken: String? = null
        var serverTime: ZonedDateTime? = null
        var community: OGCommunity? = null
        var communityMember: OGCommunityMember? = null
        var user: OGUser? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                    reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                "token", reader)
                // Nullable fields accept JSON null and keep null; for any field, a repeated name
                // overwrites the earlier value.
                2 -> firebaseToken = nullableStringAdapter.fromJson(reader)
                3 -> serverTime = nullableZonedDateTimeAdapter.fromJson(reader)
                4 -> community = nullableOGCommunityAdapter.fromJson(reader)
                5 -> communityMember = nullableOGCommunityMemberAdapter.fromJson(reader)
                6 -> user = nullableOGUserAdapter.fromJson(reader)
                7 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the unknown name and its value keeps the reader positioned at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"error":0} with no token reaches here and throws a missing-property error
        // for token, while absent optional fields are passed as null.
        return AuthLoginResponse(
                error = error ?: throw Util.missingProperty("error", "error", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                firebaseToken = firebaseToken,
                serverTime = serverTime,
                community = community,
                communityMember = communityMember,
                user = user,
                message = message
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthLoginResponse?) {
        if (value == null) {
            // A null top-level value is rejected; callers that need null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        intAdapter.toJson(writer, value.error)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("firebaseToken")
        // Null optional fields are still written by name; whether they appear as null in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.firebaseToken)
        writer.name("serverTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.serverTime)
        writer.name("community")
        nullableOGCommunityAdapter.toJson(writer, value.community)
        writer.name("communityMember")
        nullableOGCommunityMemberAdapter.toJson(writer, value.communityMember)
        writer.name("user")
        nullableOGUserAdapter.toJson(writer, value.user)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AuthLoginResponse").append(')')
    }
}
