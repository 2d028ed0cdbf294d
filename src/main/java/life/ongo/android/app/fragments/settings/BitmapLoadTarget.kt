/*
 * A Glide target that receives a loaded bitmap and, for type 0, turns it into a circular drawable
 * and sets it as the icon of the owner settings fragment's "profile" preference. Other types are
 * ignored, and clearing the load does nothing.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.preference.Preference
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(val owner: Any?, val type: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (type) {
            0 -> {
                owner as OGSettingsFragment
                val round = RoundedBitmapDrawableFactory.create(owner.resources, resource).apply {
                    isCircular = true
                }
                owner.findPreference<Preference>("profile")?.icon = round
            }

        }
    }

    override fun onLoadCleared(placeholder: Drawable?) { }
}
