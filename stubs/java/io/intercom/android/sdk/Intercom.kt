// Stand-in for the Intercom support-chat SDK (not served here). There is no chat service: the client records
// the user it was given, the visibility settings and how often the messenger was asked for, and opens nothing.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    enum class Visibility { VISIBLE, GONE }

    var inAppMessageVisibility = Visibility.VISIBLE
        private set
    var launcherVisibility = Visibility.VISIBLE
        private set
    var bottomPadding = 0
        private set
    var registration: Registration? = null
        private set

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    fun setLauncherVisibility(visibility: Visibility) {
        launcherVisibility = visibility
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun logout() {
        registration = null
    }

    fun handlePushMessage() {
    }

    /** How often the messenger (a support conversation) was opened. */
    var messengerDisplays = 0
        private set

    fun displayMessenger() {
        messengerDisplays++
    }

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = client ?: throw IllegalStateException("Intercom is not initialized")
    }
}
