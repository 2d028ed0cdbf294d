// Stand-in for the DevCycle feature-flag SDK's client (not served here). There is no flag service: every
// variable answers the default the caller passes, unless servedValues holds a value of its type for its key
// (the user's flag configuration, as set on the service's dashboard; empty unless a test or the start sets
// one); identifying or resetting the user only records it.
package com.devcycle.sdk.android.api

import android.content.Context
import com.devcycle.sdk.android.model.DevCycleUser
import com.devcycle.sdk.android.model.Variable

class DevCycleClient private constructor(val sdkKey: String, user: DevCycleUser) {
    var user: DevCycleUser = user
        private set

    fun <T : Any> variable(key: String, defaultValue: T): Variable<T> = Variable(key, variableValue(key, defaultValue))

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> variableValue(key: String, defaultValue: T): T {
        val served = servedValues[key]
        return if (served != null && defaultValue.javaClass.isInstance(served)) served as T else defaultValue
    }

    fun identifyUser(user: DevCycleUser) {
        this.user = user
    }

    fun resetUser() {
        user = DevCycleUser.builder().build()
    }

    class Builder {
        private var context: Context? = null
        private var sdkKey: String? = null
        private var user: DevCycleUser? = null

        fun withContext(context: Context) = apply { this.context = context }

        fun withSDKKey(sdkKey: String) = apply { this.sdkKey = sdkKey }

        fun withUser(user: DevCycleUser) = apply { this.user = user }

        fun build(): DevCycleClient {
            requireNotNull(context) { "Context must be set" }
            // An empty key (the app's keys are empty here) is taken: no flag service is contacted.
            requireNotNull(sdkKey) { "SDK key must be set" }
            return DevCycleClient(sdkKey!!, requireNotNull(user) { "User must be set" })
        }
    }

    companion object {
        /** The flag values the user is served, by variable key. */
        @JvmStatic
        val servedValues: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

        @JvmStatic
        fun builder() = Builder()
    }
}
