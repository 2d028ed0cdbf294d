// Stand-in for the DevCycle feature-flag SDK's user (not served here).
package com.devcycle.sdk.android.model

class DevCycleUser private constructor(val userId: String?, val customData: Map<String, Any>?) {
    class Builder {
        private var userId: String? = null
        private var customData: Map<String, Any>? = null

        fun withUserId(userId: String?) = apply { this.userId = userId }

        fun withCustomData(customData: Map<String, Any>) = apply { this.customData = customData }

        fun build() = DevCycleUser(userId, customData)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
