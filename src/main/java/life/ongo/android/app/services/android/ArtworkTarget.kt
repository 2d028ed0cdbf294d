package life.ongo.android.app.services.android

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Receives the session's cover image for OGSessionV2Service's notification: the service keeps it
 * as its artwork and the notification manager is handed it.
 */
class ArtworkTarget(
    private val service: OGSessionV2Service,
    private val callback: PlayerNotificationManager.BitmapCallback
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        service.artwork = resource
        callback.onBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
