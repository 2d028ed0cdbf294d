package life.ongo.android.app.utils.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.intercom.android.sdk.Intercom
import kotlinx.serialization.Serializable
import life.ongo.android.app.managers.IntercomManager

/**
 * The ways to reach support: help, feedback and conversations go to the Intercom messenger (only
 * once Intercom is set up), and managing a Google Play subscription goes to the Play Store page.
 */
class OGSupportUtil {

    fun openHelp(activity: Activity?) = openMessenger()

    fun openSupport(activity: Activity?) = openMessenger()

    fun sendFeedback(activity: Activity?) = openMessenger()

    /**
     * For subscriptions bought outside the stores, which support cancels.
     */
    fun openCancelSubscription(activity: Activity?) = openMessenger()

    fun openManageSubscription(activity: Activity?) {
        activity ?: return
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    suspend fun startIntercomSupportConversation() = openMessenger()

    private fun openMessenger() {
        if (IntercomManager.isInitialized) {
            Intercom.client().displayMessenger()
        }
    }

    /**
     * Decoding goes through the primary constructor, so JSON without a version yields null, not
     * the secondary constructor's value.
     */
    @Serializable
    data class JSONAttachment(
        val userId: String? = null,
        val createdAt: String? = null,
        val model: String? = null,
        val os: String? = null,
        val version: String? = null,
        val build: Int? = null,
        val community: String? = null,
    ) {
        // Fills in the version with "1.74.2".
        constructor(
            userId: String?,
            createdAt: String?,
            model: String?,
            os: String?,
            build: Int?,
            community: String?,
        ) : this(userId, createdAt, model, os, "1.74.2", build, community)
    }

}
