/*
 * Converts UserProfileResponse to and from JSON with Moshi, taking field adapters from the Moshi
 * instance once at construction. fromJson matches keys by index against a fixed name table,
 * gathers values into nullable locals and builds the response after the object closes. Only user
 * is required. A null or missing user raises an error, while the other eleven fields may be absent
 * or null. toJson writes all twelve names in table order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity

class UserProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfileResponse>() {
  /**
   * selectName returns indexes in this order, so the when branches in fromJson must stay aligned.
   * For example, moving "goal" would shift indexes 3 through 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "community",
      "communityRole", "goal", "memberSinceDate", "sessionCount", "trackCount", "postCount",
      "questionCount", "totalRunDistance", "recentRunDistance", "recentRunDuration")

  private val oGUserAdapter: JsonAdapter<OGUser> = moshi.adapter(OGUser::class.java, emptySet(),
      "user")

  private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
      moshi.adapter(OGCommunity::class.java, emptySet(), "community")

  /**
   * Shared by communityRole and goal.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "communityRole")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "memberSinceDate")

  /**
   * Uses the boxed Integer type so a JSON null reads as a Kotlin null. It is shared by all four
   * count fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sessionCount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalRunDistance")

  /**
   * Every local starts null, so a key absent from the input stays null. A repeated key overwrites
   * the earlier value.
   */
  override fun fromJson(reader: JsonReader): UserProfileResponse {
    var user: OGUser? = null
    var community: OGCommunity? = null
    var communityRole: String? = null
    var goal: String? = null
    var memberSinceDate: ZonedDateTime? = null
    var sessionCount: Int? = null
    var trackCount: Int? = null
    var postCount: Int? = null
    var questionCount: Int? = null
    var totalRunDistance: Double? = null
    var recentRunDistance: Double? = null
    var recentRunDuration: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the table index of a known key or -1 for an unknown one. For example, "postCount"
      // gives 7.
      when (reader.selectName(options)) {
        // A present but null user fails here at once, while optional fields simply take null.
        0 -> user = oGUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        1 -> community = nullableOGCommunityAdapter.fromJson(reader)
        2 -> communityRole = nullableStringAdapter.fromJson(reader)
        3 -> goal = nullableStringAdapter.fromJson(reader)
        4 -> memberSinceDate = nullableZonedDateTimeAdapter.fromJson(reader)
        5 -> sessionCount = nullableIntAdapter.fromJson(reader)
        6 -> trackCount = nullableIntAdapter.fromJson(reader)
        7 -> postCount = nullableIntAdapter.fromJson(reader)
        8 -> questionCount = nullableIntAdapter.fromJson(reader)
        9 -> totalRunDistance = nullableDoubleAdapter.fromJson(reader)
        10 -> recentRunDistance = nullableDoubleAdapter.fromJson(reader)
        11 -> recentRunDuration = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name is not consumed by selectName, so skipName and then skipValue are both
          // needed to move past the whole entry, including nested values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing user key leaves user null, which throws a missing-property error instead of
    // building the response.
    return UserProfileResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        community = community,
        communityRole = communityRole,
        goal = goal,
        memberSinceDate = memberSinceDate,
        sessionCount = sessionCount,
        trackCount = trackCount,
        postCount = postCount,
        questionCount = questionCount,
        totalRunDistance = totalRunDistance,
        recentRunDistance = recentRunDistance,
        recentRunDuration = recentRunDuration
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileResponse?) {
    // Unlike fromJson's optional fields, the response itself cannot be null here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    oGUserAdapter.toJson(writer, value_.user)
    writer.name("community")
    nullableOGCommunityAdapter.toJson(writer, value_.community)
    writer.name("communityRole")
    nullableStringAdapter.toJson(writer, value_.communityRole)
    writer.name("goal")
    nullableStringAdapter.toJson(writer, value_.goal)
    writer.name("memberSinceDate")
    nullableZonedDateTimeAdapter.toJson(writer, value_.memberSinceDate)
    writer.name("sessionCount")
    nullableIntAdapter.toJson(writer, value_.sessionCount)
    writer.name("trackCount")
    nullableIntAdapter.toJson(writer, value_.trackCount)
    writer.name("postCount")
    nullableIntAdapter.toJson(writer, value_.postCount)
    writer.name("questionCount")
    nullableIntAdapter.toJson(writer, value_.questionCount)
    writer.name("totalRunDistance")
    nullableDoubleAdapter.toJson(writer, value_.totalRunDistance)
    writer.name("recentRunDistance")
    nullableDoubleAdapter.toJson(writer, value_.recentRunDistance)
    writer.name("recentRunDuration")
    nullableDoubleAdapter.toJson(writer, value_.recentRunDuration)
    writer.endObject()
  }

  /**
   * The capacity of 41 matches the result length: 21 characters for "GeneratedJsonAdapter(", 19
   * for "UserProfileResponse" and 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')')
    }
}
