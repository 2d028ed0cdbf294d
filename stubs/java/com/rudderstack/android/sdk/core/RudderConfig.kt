// Stand-in for the RudderStack analytics SDK's client configuration (not served here): the data plane URL.
package com.rudderstack.android.sdk.core

class RudderConfig private constructor(val dataPlaneUrl: String?) {

    class Builder {
        private var dataPlaneUrl: String? = null

        fun withDataPlaneUrl(dataPlaneUrl: String) = apply { this.dataPlaneUrl = dataPlaneUrl }

        fun build() = RudderConfig(dataPlaneUrl)
    }
}
