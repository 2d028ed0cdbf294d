/*
 * A load target serving two separate jobs, chosen by kind. With kind 0 it delivers a loaded
 * drawable into a PendingDrawable tracked by a DrawablesScheduler. With kind 1 it stores a loaded
 * bitmap as the session service's artwork and forwards it to a handler. Each constructor fixes
 * kind and what target and source hold, and every callback casts them back by kind. Kind 1 only
 * reacts to onResource.
 */
package app.markdown

import adapters.ActivityResultCallbackAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Message
import image.PendingDrawable
import life.ongo.android.app.services.android.OGSessionV2Service
import media.BitmapRequest
import target.LoadTarget
import transition.ResourceTransition

class ImageTarget : LoadTarget<Any> {

    val target: Any
    val source: Any?
    val kind: Int

    /**
     * Kind 0: source is the scheduler and target is the pending drawable.
     */
    constructor(scheduler: DrawablesScheduler, drawable: PendingDrawable) {
        kind = 0
        source = scheduler
        target = drawable
    }

    /**
     * Kind 1: target is the service and source is the optional request, the reverse of the roles
     * in kind 0.
     */
    constructor(service: OGSessionV2Service, request: BitmapRequest?) {
        kind = 1
        this.target = service
        this.source = request
    }

    override fun onResource(resource: Any, transition: ResourceTransition?) {
        when (kind) {
            0 -> {
                val res = resource as Drawable
                val scheduler = source as DrawablesScheduler
                val pending = target as PendingDrawable

                // remove returns null when the entry was already taken out of the cache, and then
                // the loaded drawable is dropped.
                if (scheduler.cache.remove(pending) != null) {
                    // A result is applied only while the pending drawable has a callback.
                    if (pending.callback != null) {
                        kotlin.reflect.full.a.L(res)
                        pending.setResult(res)
                    }
                }
            }
            1 -> {
                val bitmap = resource as Bitmap
                val service = target as OGSessionV2Service
                service.artwork = bitmap

                val request = source as BitmapRequest?
                if (request != null) {
                    val drawable = request.callback as ActivityResultCallbackAdapter
                    val bitmapDescriptor = request.requestCode
                    // what is 1, arg1 carries the request code, arg2 is -1 and obj is the bitmap.
                    // sendToTarget then queues it on that handler.
                    val msg: Message = drawable.handler.obtainMessage(
                        1,
                        bitmapDescriptor,
                        -1,
                        bitmap
                    )
                    msg.sendToTarget()
                }
            }
        }
    }

    override fun onStart(drawable: Drawable?) {
        when (kind) {
            0 -> {
                val pending = (target as PendingDrawable)
                if (pending.callback != null) {
                    val result = pending.result
                    // An earlier result is detached from the pending drawable, and its bounds are
                    // reset to 0,0,0,0.
                    if (result != null) {
                        result.callback = null
                        pending.result = null
                        pending.setBounds(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onCleared(drawable: Drawable?) {
        when (kind) {
            0 -> {
                val scheduler = source as DrawablesScheduler
                val pending = target as PendingDrawable

                // Same gate as onResource: the drawable passed here is applied only if the entry
                // was still cached and a callback exists.
                if (scheduler.cache.remove(pending) != null) {
                    if (drawable != null && pending.callback != null) {
                        kotlin.reflect.full.a.L(drawable)
                        pending.setResult(drawable)
                    }
                }
            }
        }
    }

    override fun onFailure(drawable: Drawable?) {
        when (kind) {
            0 -> {
                // Unlike success and clear, failure applies the drawable without checking the
                // scheduler's cache.
                if (drawable != null) {
                    val pending = target as PendingDrawable
                    if (pending.callback != null) {
                        kotlin.reflect.full.a.L(drawable)
                        pending.setResult(drawable)
                    }
                }
            }
        }
    }
}
