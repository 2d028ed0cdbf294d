// Stand-in for the Intercom support-chat SDK's UserAttributes (not served here).
package io.intercom.android.sdk

class UserAttributes private constructor(val userId: String?, val email: String?, val name: String?) {
    class Builder {
        private var userId: String? = null
        private var email: String? = null
        private var name: String? = null

        fun withUserId(userId: String?) = apply { this.userId = userId }

        fun withEmail(email: String?) = apply { this.email = email }

        fun withName(name: String?) = apply { this.name = name }

        fun build() = UserAttributes(userId, email, name)
    }
}
