// Stand-in for the RudderStack analytics SDK's event properties (not served here): a map of values by key.
package com.rudderstack.android.sdk.core

class RudderProperty {
    val map = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?) = apply { map[key] = value }
}
