// Stand-in for the Google Cast framework's cast options (not served here): the receiver application to launch.
package com.google.android.gms.cast.framework

class CastOptions private constructor(val receiverApplicationId: String?) {

    class Builder {
        private var receiverApplicationId: String? = null

        fun setReceiverApplicationId(receiverApplicationId: String) = apply {
            this.receiverApplicationId = receiverApplicationId
        }

        fun build() = CastOptions(receiverApplicationId)
    }
}
