/*
 * Rebuilds the measurement input screen's three navigation arguments from a Bundle. fromBundle
 * requires each key to be present and throws IllegalArgumentException if any key is absent. Each
 * value may still be null, so a key stored with a null value passes.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeasurementsInputFragmentArgs(
    val measurementId: String?,
    val healthDataId: String?,
    val mode: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementsInputFragmentArgs {
            bundle.classLoader = MeasurementsInputFragmentArgs::class.java.classLoader

            // Presence is checked with containsKey rather than by testing for null, because
            // getString returns null both for a missing key and for a stored null. Only absence is
            // an error here.
            val __measurementId : String?
            if (bundle.containsKey("measurementId")) {
                __measurementId = bundle.getString("measurementId")
            } else {
                throw IllegalArgumentException("Required argument \"measurementId\" is missing and does not have an android:defaultValue")
            }

            val __healthDataId : String?
            if (bundle.containsKey("healthDataId")) {
                __healthDataId = bundle.getString("healthDataId")
            } else {
                throw IllegalArgumentException("Required argument \"healthDataId\" is missing and does not have an android:defaultValue")
            }

            val __mode : String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            return MeasurementsInputFragmentArgs (
                __measurementId,
                __healthDataId,
                __mode
            )
        }
    }
}
