// Stand-in for kohii's playback manager (not served here). It keeps the buckets added to it and the volume
// last applied, but has no playback to apply it to.
package kohii.v1.core

import android.view.View
import kohii.v1.media.VolumeInfo

class Manager internal constructor() {
    val buckets = mutableListOf<View>()
    var volumeInfo = VolumeInfo(false, 1f)
        private set

    fun addBucket(view: View) {
        buckets += view
    }

    fun applyVolumeInfo(volumeInfo: VolumeInfo, target: Any, scope: Scope) {
        this.volumeInfo = volumeInfo
    }
}
