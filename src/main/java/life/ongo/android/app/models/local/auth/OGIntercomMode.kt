/*
 * Maps each Intercom mode to its configured string value and resolves the active mode from an app
 * string resource.
 */
package life.ongo.android.app.models.local.auth

import app.ongo.client.android.R
import life.ongo.android.app.OGApplication
import logging.AppLogHolder

enum class OGIntercomMode(val value: String) {

    NONE("none"),
    PREMIUM_COACHING("premium_coaching"),
    SUPPORT("support");

    companion object {
        /**
         * Resolved once on first access and cached for the process. A resource value that matches
         * no mode, or any exception while reading it, leaves null cached.
         */
        val currentMode: OGIntercomMode? by lazy {
            try {
                val value: String = OGApplication.appContext.getString(R.string.intercom_mode)
                for (v in values()) {
                    if (v.value == value) {
                        return@lazy v
                    }
                }
            } catch (e: Exception) {
                AppLogHolder.e()
            }
            return@lazy null
        }
    }
}
