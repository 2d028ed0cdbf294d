// Stand-in for Google Cast's media status (play-services-cast, not served here): the receiver's player state.
package com.google.android.gms.cast

class MediaStatus(val playerState: Int)
