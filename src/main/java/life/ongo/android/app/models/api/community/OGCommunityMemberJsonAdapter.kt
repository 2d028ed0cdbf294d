/*
 * Reads and writes OGCommunityMember as JSON with Moshi. fromJson collects values into locals
 * while scanning keys in any order, then applies them to a fresh OGCommunityMember. Absent keys
 * keep that instance's defaults. toJson emits all thirteen fields in a fixed order using the same
 * delegates. Fields declared on the class and the objectId, timestamp and flag fields it gets from
 * OGObject go through one shared name table. "user", "community" and "_id" are renamed to userId,
 * communityId and objectId.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime

public class OGCommunityMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OGCommunityMember>() {
  /**
   * Branch numbers in fromJson are positions in this list. Changing the order here without
   * updating the when would decode, for example, "role" into goal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "community", "role",
      "goal", "exp", "membershipExpires", "serverTime", "_id", "createdAt", "updatedAt", "syncTime",
      "deleted", "hidden")

  /**
   * Shared by all five string fields, from userId through exp.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Shared by membershipExpires, serverTime and syncTime, all of which accept a JSON null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "membershipExpires")

  /**
   * Non-null delegates: objectId, createdAt and updatedAt reject a JSON null instead of storing
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "objectId")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "OGCommunityMember" and 1 for
   * ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OGCommunityMember").append(')')
  }

  public override fun fromJson(reader: JsonReader): OGCommunityMember {
    reader.beginObject()
    var userId: String? = null
    var communityId: String? = null
    var role: String? = null
    var goal: String? = null
    var exp: String? = null
    var membershipExpires: ZonedDateTime? = null
    var serverTime: ZonedDateTime? = null
    var objectId: String? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var syncTime: ZonedDateTime? = null
    var deleted: Boolean? = null
    var hidden: Boolean? = null
    // A set flag means the key appeared, even with a null value. This lets {"role": null} clear
    // role while a missing "role" leaves the default untouched.
    var userIdSet: Boolean = false
    var communityIdSet: Boolean = false
    var roleSet: Boolean = false
    var goalSet: Boolean = false
    var expSet: Boolean = false
    var membershipExpiresSet: Boolean = false
    var serverTimeSet: Boolean = false
    var syncTimeSet: Boolean = false
    var deletedSet: Boolean = false
    var hiddenSet: Boolean = false
    while (reader.hasNext()) {
      // Unknown keys yield -1. A key seen twice is decoded twice, and the last value is kept.
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableStringAdapter.fromJson(reader)
          userIdSet = true
        }
        1 -> {
          communityId = nullableStringAdapter.fromJson(reader)
          communityIdSet = true
        }
        2 -> {
          role = nullableStringAdapter.fromJson(reader)
          roleSet = true
        }
        3 -> {
          goal = nullableStringAdapter.fromJson(reader)
          goalSet = true
        }
        4 -> {
          exp = nullableStringAdapter.fromJson(reader)
          expSet = true
        }
        5 -> {
          membershipExpires = nullableZonedDateTimeAdapter.fromJson(reader)
          membershipExpiresSet = true
        }
        6 -> {
          serverTime = nullableZonedDateTimeAdapter.fromJson(reader)
          serverTimeSet = true
        }
        // A present but null "_id", "createdAt" or "updatedAt" throws, and the message names both
        // the property and the JSON key. These fields are still optional, since absence is
        // allowed.
        7 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id",
            reader)
        8 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        9 -> updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        10 -> {
          syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
          syncTimeSet = true
        }
        11 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deletedSet = true
        }
        12 -> {
          hidden = nullableBooleanAdapter.fromJson(reader)
          hiddenSet = true
        }
        -1 -> {
          // Unrecognised entries are read past, name and value, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are copied only when their key was seen, so each property keeps the default from
    // OGCommunityMember() when its key is missing.
    return OGCommunityMember().apply {
      if (userIdSet) {
        this.userId = userId
      }
      if (communityIdSet) {
        this.communityId = communityId
      }
      if (roleSet) {
        this.role = role
      }
      if (goalSet) {
        this.goal = goal
      }
      if (expSet) {
        this.exp = exp
      }
      if (membershipExpiresSet) {
        this.membershipExpires = membershipExpires
      }
      if (serverTimeSet) {
        this.serverTime = serverTime
      }
      // A non-null local here can only come from a present key, because a null value for these
      // three already threw.
      objectId?.let { this.objectId = it }
      createdAt?.let { this.createdAt = it }
      updatedAt?.let { this.updatedAt = it }
      if (syncTimeSet) {
        this.syncTime = syncTime
      }
      if (deletedSet) {
        this.deleted = deleted
      }
      if (hiddenSet) {
        this.hidden = hidden
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OGCommunityMember?) {
    // A null member is rejected outright; the nullSafe() wrapper is the way to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key, including null values; whether nulls reach the output is decided by the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("community")
    nullableStringAdapter.toJson(writer, value_.communityId)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.name("goal")
    nullableStringAdapter.toJson(writer, value_.goal)
    writer.name("exp")
    nullableStringAdapter.toJson(writer, value_.exp)
    writer.name("membershipExpires")
    nullableZonedDateTimeAdapter.toJson(writer, value_.membershipExpires)
    writer.name("serverTime")
    nullableZonedDateTimeAdapter.toJson(writer, value_.serverTime)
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
