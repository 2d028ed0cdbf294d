// The library part of the R8-merged BitmapLoadTarget (left out of the build): the kind that hands a
// loaded bitmap to an image loader's handler, whose BitmapLoader and BitmapRequest no served
// artifact holds under these names. The app constructs BitmapLoadTarget with kind 0 only.
import loaders.BitmapLoader
import requests.BitmapRequest

            else -> {
                // Posts message 1 carrying the request's position and the bitmap to the loader's
                // handler.
                owner as BitmapRequest?
                owner?.let { (it.loader as BitmapLoader).handler.obtainMessage(1, it.position, -1, resource).sendToTarget() }
            }
