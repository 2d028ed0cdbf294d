/*
 * Rebuilds the three string arguments of the program video screen from a navigation Bundle. Each
 * key must be present, but a null value stored under a key is accepted. So a missing key throws
 * IllegalArgumentException, while an explicit null passes through.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProgramVideoFragmentArgs(
    val urlImage: String?,
    val urlVideo: String?,
    val title: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramVideoFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses the app's
            // classes.
            bundle.classLoader = ProgramVideoFragmentArgs::class.java.classLoader
            val __urlImage : String?
            if (bundle.containsKey("urlImage")) {
                __urlImage = bundle.getString("urlImage")
            } else {
                throw IllegalArgumentException("Required argument \"urlImage\" is missing and does not have an android:defaultValue")
            }
            val __urlVideo : String?
            if (bundle.containsKey("urlVideo")) {
                __urlVideo = bundle.getString("urlVideo")
            } else {
                throw IllegalArgumentException("Required argument \"urlVideo\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // The keys are checked in the order urlImage, urlVideo, title. When several are
            // missing, the exception names the first of these.
            return ProgramVideoFragmentArgs(
                    __urlImage,
                    __urlVideo,
                    __title
            )
        }
    }
}
