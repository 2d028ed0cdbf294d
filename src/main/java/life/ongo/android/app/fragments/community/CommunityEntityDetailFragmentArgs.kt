/*
 * Reads the entity detail screen's arguments back out of a Bundle: entityId must be present and
 * non-null, and type falls back to "unknown" only when its key is absent.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommunityEntityDetailFragmentArgs(
    val entityId: String,
    val type: String = "unknown"
) : NavArgs {

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunityEntityDetailFragmentArgs {
            bundle.classLoader = CommunityEntityDetailFragmentArgs::class.java.classLoader
            val __entityId : String?
            if (bundle.containsKey("entityId")) {
                __entityId = bundle.getString("entityId")
                if (__entityId == null) {
                    throw IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = "unknown"
            }
            return CommunityEntityDetailFragmentArgs(__entityId, __type)
        }
    }
}
