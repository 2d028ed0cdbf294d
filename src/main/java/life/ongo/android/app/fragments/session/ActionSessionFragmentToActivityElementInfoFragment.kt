/*
 * Navigation action to the activity element info screen that carries nine strings and rebuilds the
 * argument Bundle on each read of arguments, keyed by the property names. The receiving screen
 * reads its values under those same keys.
 */
package life.ongo.android.app.fragments.session

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android.R.id as ViewIds

data class ActionSessionFragmentToActivityElementInfoFragment(
        val templateId: String,
        val title: String,
        val description: String,
        val activityTitle: String,
        val infoResourceType: String?,
        val infoImageUrl: String?,
        val infoVideoUrl: String?,
        val infoLocalUrl: String?,
        val infoVideoThumbnailUrl: String?,
) : NavDirections {
    override val actionId: Int = ViewIds.action_sessionFragment_to_activityElementInfoFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("templateId", this.templateId)
            result.putString("title", this.title)
            result.putString("description", this.description)
            result.putString("activityTitle", this.activityTitle)
            // The five info fields are nullable and are stored even when null, so the key exists
            // in the Bundle but holds no value.
            result.putString("infoResourceType", this.infoResourceType)
            result.putString("infoImageUrl", this.infoImageUrl)
            result.putString("infoVideoUrl", this.infoVideoUrl)
            result.putString("infoLocalUrl", this.infoLocalUrl)
            result.putString("infoVideoThumbnailUrl", this.infoVideoThumbnailUrl)
            return result
        }
}
