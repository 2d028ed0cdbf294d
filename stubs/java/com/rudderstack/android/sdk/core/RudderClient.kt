// Stand-in for the RudderStack analytics SDK's client (com.rudderstack.android.sdk:core, not served here).
// There is no data plane: tracking, identifying and resetting send nothing.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderClient private constructor(val writeKey: String, val config: RudderConfig) {

    fun track(event: String, properties: RudderProperty? = null) {
    }

    fun identify(traits: RudderTraits) {
    }

    fun reset() {
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, writeKey: String, config: RudderConfig) = RudderClient(writeKey, config)
    }
}
