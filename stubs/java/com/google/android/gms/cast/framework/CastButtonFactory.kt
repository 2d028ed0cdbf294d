// Stand-in for the Google Cast framework's cast button factory (not served here). There is no cast device to
// discover, so the button is left as it is.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
    }
}
