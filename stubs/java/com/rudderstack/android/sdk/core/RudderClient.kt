// Stand-in for the RudderStack analytics SDK's client (com.rudderstack.android.sdk:core, not served here).
// There is no data plane: tracked events and the identified user are recorded, resetting forgets the user,
// and nothing is sent.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderClient private constructor(val writeKey: String, val config: RudderConfig) {
    /** The events tracked, oldest first: name and properties. */
    val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
    var traits: RudderTraits? = null
        private set

    fun track(event: String, properties: RudderProperty? = null) {
        events += event to (properties?.map?.toMap() ?: emptyMap())
    }

    fun identify(traits: RudderTraits) {
        this.traits = traits
    }

    fun reset() {
        traits = null
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, writeKey: String, config: RudderConfig) = RudderClient(writeKey, config)
    }
}
