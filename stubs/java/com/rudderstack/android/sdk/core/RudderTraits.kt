// Stand-in for the RudderStack analytics SDK's user traits (not served here): the user's id and creation date.
package com.rudderstack.android.sdk.core

class RudderTraits {
    var id: String? = null
        private set
    var createdAt: String? = null
        private set

    fun putId(id: String?) = apply { this.id = id }

    fun putCreatedAt(createdAt: String?) = apply { this.createdAt = createdAt }
}
