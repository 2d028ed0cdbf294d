package life.ongo.android.app.services.android

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Hands a bitmap Glide loaded to the session's media notification, which asked for it as its
 * large icon.
 */
class NotificationBitmapTarget(private val callback: PlayerNotificationManager.BitmapCallback) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
