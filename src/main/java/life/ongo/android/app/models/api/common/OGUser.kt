/*
 * Models a member as the API sends it, adding profile, body-measure and sharing-preference fields
 * to those inherited from OGObject, with JSON mapped through Moshi. toEntity turns it into the
 * stored UserEntity, turning zoned times into instants, and fromEntity rebuilds it with those
 * instants placed in the device's zone. The companion holds a shared currentUserId that isMe
 * compares against, and exposes the signed-in member read from AuthUtil.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.UserEntity

@JsonClass(generateAdapter = true)
public class OGUser : OGObject() {
  public var role: String? = null

  @Json(name = "private")
  public var isPrivate: Boolean? = null

  public var location: String? = null

  public var gender: String? = null

  public var dateOfBirth: java.time.ZonedDateTime? = null

  public var email: String? = null

  public var emailVerified: Boolean? = null

  public var firstName: String? = null

  public var lastName: String? = null

  public var avatarUrl: String? = null

  public var avatarOptimizedUrl: String? = null

  public var avatarThumbnailUrl: String? = null

  public var bioWeight: Double? = null

  public var bioHeight: Double? = null

  public var prefNotificationCommunityLike: Boolean? = null

  public var prefNotificationCommunityResponse: Boolean? = null

  public var prefNotificationCommunityMutualResponse: Boolean? = null

  public var prefShareGoal: Boolean? = null

  public var prefShareCommunityStats: Boolean? = null

  public var prefShareCommunityActivity: Boolean? = null

  public var prefShareSessionActivity: Boolean? = null

  public var prefShareWorkoutActivity: Boolean? = null

  public val avatarUrlWithFallback: String?
    get() {
      // Takes the first non-null of the thumbnail, optimized and full URLs. With only
      // avatarOptimizedUrl and avatarUrl set, the optimized one wins, and the result is null only
      // when all three are null.
      return avatarThumbnailUrl ?: avatarOptimizedUrl ?: avatarUrl
    }

  public val fullName: String
    get() {
      // A string template prints a null part as "null", so firstName "A" with no lastName gives "A
      // null".
      return "$firstName $lastName"
    }

  public fun isMe(): Boolean {
    // Compares against the companion's currentUserId, not AuthUtil's user; Kotlin == treats two
    // nulls as equal.
    return currentUserId == objectId
  }

  public fun toEntity(): UserEntity {
    val objectId = objectId
    // createdAt and updatedAt are converted without a null check, unlike syncTime and dateOfBirth.
    // Converting keeps the instant but drops the zone.
    val createdAt = createdAt.toInstant()
    val updatedAt = updatedAt.toInstant()
    val hidden = hidden
    val deleted = deleted
    val syncTime = syncTime?.toInstant()
    val email = email
    val firstName = firstName
    val lastName = lastName
    val location = location
    val gender = gender
    val role = role
    val dob = dateOfBirth?.toInstant()
    val emailVerified = emailVerified
    val bioWeight = bioWeight
    val bioHeight = bioHeight
    val avatarUrl = avatarUrl
    val avatarOptimizedUrl = avatarOptimizedUrl
    val avatarThumbnailUrl = avatarThumbnailUrl
    val isPrivate = isPrivate
    val prefNotificationCommunityLike = prefNotificationCommunityLike
    val prefNotificationCommunityResponse = prefNotificationCommunityResponse
    val prefNotificationCommunityMutualResponse = prefNotificationCommunityMutualResponse
    val prefShareGoal = prefShareGoal
    val prefShareCommunityStats = prefShareCommunityStats
    val prefShareCommunityActivity = prefShareCommunityActivity
    val prefShareSessionActivity = prefShareSessionActivity
    val prefShareWorkoutActivity = prefShareWorkoutActivity

    // Arguments are positional and many share a type such as Boolean? or String?, so this order
    // must follow UserEntity's constructor exactly; a swapped pair would still compile.
    return UserEntity(objectId, createdAt, updatedAt, hidden, deleted, syncTime, email, firstName, lastName, location, gender, role, dob, emailVerified, bioWeight, bioHeight, avatarUrl, avatarOptimizedUrl, avatarThumbnailUrl, isPrivate, prefNotificationCommunityLike, prefNotificationCommunityResponse, prefNotificationCommunityMutualResponse, prefShareGoal, prefShareCommunityStats, prefShareCommunityActivity, prefShareSessionActivity, prefShareWorkoutActivity)
  }

  public companion object {
    /**
     * Mutable shared value that isMe reads; nothing in this class assigns it or ties it to
     * currentUser.
     */
    public var currentUserId: String? = null

    /** The signed-in member, as AuthUtil holds it after signing in. */
    @get:JvmName("currentUserValue")
    public val currentUser: OGUser?
      get() = life.ongo.android.app.utils.AuthUtil.currentUser

    /**
     * The property getter is renamed to currentUserValue on the JVM because its default name,
     * getCurrentUser, would clash with this function.
     */
    public fun getCurrentUser(): OGUser? = currentUser

    /**
     * The reverse of toEntity: instants are shown in the device's current zone.
     */
    public fun fromEntity(entity: UserEntity): OGUser = OGUser().apply {
      // Read once so every converted time uses the same zone. A value first stored from a +02:00
      // time comes back as the same instant, expressed in this zone.
      val zone = java.time.ZoneId.systemDefault()
      objectId = entity.objectId
      createdAt = entity.createdAt.atZone(zone)
      updatedAt = entity.updatedAt.atZone(zone)
      hidden = entity.hidden
      deleted = entity.deleted
      syncTime = entity.syncTime?.atZone(zone)
      email = entity.email
      firstName = entity.firstName
      lastName = entity.lastName
      location = entity.location
      gender = entity.gender
      role = entity.role
      dateOfBirth = entity.dateOfBirth?.atZone(zone)
      emailVerified = entity.emailVerified
      bioWeight = entity.bioWeight
      bioHeight = entity.bioHeight
      avatarUrl = entity.avatarUrl
      avatarOptimizedUrl = entity.avatarOptimizedUrl
      avatarThumbnailUrl = entity.avatarThumbnailUrl
      isPrivate = entity.isPrivate
      prefNotificationCommunityLike = entity.prefNotificationCommunityLike
      prefNotificationCommunityResponse = entity.prefNotificationCommunityResponse
      prefNotificationCommunityMutualResponse = entity.prefNotificationCommunityMutualResponse
      prefShareGoal = entity.prefShareGoal
      prefShareCommunityStats = entity.prefShareCommunityStats
      prefShareCommunityActivity = entity.prefShareCommunityActivity
      prefShareSessionActivity = entity.prefShareSessionActivity
      prefShareWorkoutActivity = entity.prefShareWorkoutActivity
    }
  }
}
