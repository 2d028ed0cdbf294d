/*
 * Turns a navigation argument Bundle into an immutable ActivityElementInfoFragmentArgs, checking
 * that each of the nine keys is present before reading it. The four text fields (templateId,
 * title, description, activityTitle) must hold non-null strings. The five info fields accept a
 * stored null but still require their key to exist. Any missing key or null required value stops
 * the parse with IllegalArgumentException, so a caller gets either a fully populated object or
 * nothing.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import androidx.navigation.NavArgs

/** Args passed to [ActivityElementInfoFragment]. */
data class ActivityElementInfoFragmentArgs(
    val templateId: String,
    val title: String,
    val description: String,
    val activityTitle: String,
    val infoResourceType: String?,
    val infoImageUrl: String?,
    val infoVideoUrl: String?,
    val infoLocalUrl: String?,
    val infoVideoThumbnailUrl: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityElementInfoFragmentArgs {
            // Points the bundle at this class's loader before any read, so any values unparcelled
            // by the reads below are resolved through it.
            bundle.setClassLoader(ActivityElementInfoFragmentArgs::class.java.classLoader)
            // Key presence is checked before reading because getString returns null both for a
            // missing key and for a stored null. Checking first lets the error message tell the
            // two cases apart.
            if (!bundle.containsKey("templateId")) {
                throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
            }
            // A present key whose value is null is rejected too. So templateId, and likewise
            // title, description and activityTitle below, are never null in the result.
            val templateId = bundle.getString("templateId") ?: throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("description")) {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val description = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("activityTitle")) {
                throw IllegalArgumentException("Required argument \"activityTitle\" is missing and does not have an android:defaultValue")
            }
            val activityTitle = bundle.getString("activityTitle") ?: throw IllegalArgumentException("Argument \"activityTitle\" is marked as non-null but was passed a null value.")
            // From here on the key is still mandatory, but a stored null is kept as is. A bundle
            // mapping infoResourceType to null parses fine, while one without that key throws.
            if (!bundle.containsKey("infoResourceType")) {
                throw IllegalArgumentException("Required argument \"infoResourceType\" is missing and does not have an android:defaultValue")
            }
            val infoResourceType = bundle.getString("infoResourceType")
            if (!bundle.containsKey("infoImageUrl")) {
                throw IllegalArgumentException("Required argument \"infoImageUrl\" is missing and does not have an android:defaultValue")
            }
            val infoImageUrl = bundle.getString("infoImageUrl")
            if (!bundle.containsKey("infoVideoUrl")) {
                throw IllegalArgumentException("Required argument \"infoVideoUrl\" is missing and does not have an android:defaultValue")
            }
            val infoVideoUrl = bundle.getString("infoVideoUrl")
            if (!bundle.containsKey("infoLocalUrl")) {
                throw IllegalArgumentException("Required argument \"infoLocalUrl\" is missing and does not have an android:defaultValue")
            }
            val infoLocalUrl = bundle.getString("infoLocalUrl")
            if (!bundle.containsKey("infoVideoThumbnailUrl")) {
                throw IllegalArgumentException("Required argument \"infoVideoThumbnailUrl\" is missing and does not have an android:defaultValue")
            }
            val infoVideoThumbnailUrl = bundle.getString("infoVideoThumbnailUrl")
            // Reached only when all nine keys were found, in the order checked above. The first
            // missing or invalid key ends the parse before later keys are looked at.
            return ActivityElementInfoFragmentArgs(
                templateId = templateId,
                title = title,
                description = description,
                activityTitle = activityTitle,
                infoResourceType = infoResourceType,
                infoImageUrl = infoImageUrl,
                infoVideoUrl = infoVideoUrl,
                infoLocalUrl = infoLocalUrl,
                infoVideoThumbnailUrl = infoVideoThumbnailUrl,
            )
        }
    }
}
