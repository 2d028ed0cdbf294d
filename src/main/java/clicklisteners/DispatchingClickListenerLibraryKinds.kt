package clicklisteners

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.common.collect.ImmutableList
import io.intercom.android.sdk.blocks.VideoFile
import controls.TrackSelectionState
import source.TrackGroupInfo
import trackselection.TrackSelectionOverride
import trackselection.TrackSelectionOverrides
import trackselection.TrackSelectionParameters
import util.MimeTypeUtil

/*
 * The kinds of clicklisteners.DispatchingClickListener that belong to library internals R8 merged into it
 * (0: ExoPlayer UI's track selection in the player's settings window; 3 and 4: the Intercom SDK's video
 * block), moved here unchanged from DispatchingClickListener.kt so the app's kinds compile. Their classes are
 * not served under these names: this file stays on left-out.txt.
 */
class DispatchingClickListenerLibraryKinds(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val primary = primary
        when (kind) {
            0 -> {
                val trackSelectionState = primary as TrackSelectionState
                val parent = secondary as TrackGroupInfo
                val tracksAdapter = tertiary as ProgramPreviewViewModel
                val controlView = trackSelectionState.controlView as StyledPlayerControlView
                val player = controlView.player
                if (player != null) {
                    val parameters: TrackSelectionParameters = player.getTrackSelectionParameters()
                    val overrideMap = parameters.overrides.overrideMap
                    // The override map is copied, so the player's parameters stay unchanged until
                    // the rebuilt set is applied below.
                    val overridesBuilder: HashMap<TrackGroupInfo, TrackSelectionOverride> =
                        HashMap<TrackGroupInfo, TrackSelectionOverride>(
                            overrideMap
                        )
                    val override = TrackSelectionOverride(
                        parent,
                        ImmutableList.of(tracksAdapter.trackIndex)
                    )
                    val group = override.trackGroup
                    // The group must have at least one format, or indexing the first one throws.
                    val groupId = MimeTypeUtil.getTrackType(group.formats[0].sampleMimeType)
                    // Drop existing overrides for the same track type
                    val it = overridesBuilder.values.iterator()
                    // Removal goes through the iterator, which keeps the map valid while it is
                    // being walked and leaves at most one override per track type.
                    while (it.hasNext()) {
                        if (MimeTypeUtil.getTrackType(it.next().trackGroup.formats[0].sampleMimeType) == groupId) {
                            it.remove()
                        }
                    }
                    overridesBuilder[group] = override

                    val overrides = TrackSelectionOverrides(overridesBuilder)

                    val disabledTextRendererIndices: MutableSet<Int> = HashSet(
                        parameters.disabledTrackTypes
                    )
                    // The chosen track's type is taken out of the disabled types, otherwise that
                    // type would stay disabled and the new override would not play.
                    disabledTextRendererIndices.remove(
                        tracksAdapter.trackInfo.trackType
                    )
                    controlView.player!!.setTrackSelectionParameters(
                        parameters.buildUpon()
                            .setOverrides(overrides)
                            .setDisabledTrackTypes(disabledTextRendererIndices)
                            .build()
                    )

                    // The new parameters are applied first, then the state is told the name and
                    // the settings window closes.
                    trackSelectionState.onTrackSelection(tracksAdapter.trackName)
                    controlView.settingsWindow.dismiss()
                };
            }
            3 -> {
                val icon = primary as ImageView
                val exoPlayerView = secondary as WebView
                val videoSource = tertiary as String
                VideoFile.b(icon, exoPlayerView, videoSource, view)
            }
            4 -> {
                val parent = primary as VideoFile
                val videoIcon = secondary as ImageView
                val videoPlayer = tertiary as String
                VideoFile.a(parent, videoIcon, videoPlayer, view)
            }
        }
    }
}
