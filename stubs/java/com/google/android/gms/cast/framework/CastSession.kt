// Stand-in for the Google Cast framework's cast session (not served here). None is ever made.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSession internal constructor() {
    val remoteMediaClient: RemoteMediaClient? = null
}
