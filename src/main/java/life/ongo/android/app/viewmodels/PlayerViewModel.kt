/*
 * Holds an ExoPlayer built from the given context at construction, along with the resource file
 * chosen for playback.
 */
package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import life.ongo.android.app.models.api.common.OGResourceFile

class PlayerViewModel(context: Context) : ViewModel() {

    val player = ExoPlayer.Builder(context).build()

    var resourceFile: OGResourceFile? = null


}
