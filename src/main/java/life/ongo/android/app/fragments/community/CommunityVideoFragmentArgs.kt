/*
 * Reads the video screen's arguments from a Bundle; both keys must be present, but unlike the
 * entity detail args, either value may be null.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommunityVideoFragmentArgs(
    val entityId: String?,
    val videoUrl: String?
) : NavArgs {

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityVideoFragmentArgs {
            bundle.classLoader = CommunityVideoFragmentArgs::class.java.classLoader
            val __entityId : String?
            if (bundle.containsKey("entityId")) {
                __entityId = bundle.getString("entityId")
            } else {
                throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
            }
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            return CommunityVideoFragmentArgs(__entityId, __videoUrl)
        }
    }
}
