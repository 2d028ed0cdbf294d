// Stand-in for the Google Cast framework's remote media client (not served here): the receiver's media status.
// Without a cast session there is none.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaStatus

class RemoteMediaClient internal constructor() {
    val mediaStatus: MediaStatus? = null
}
