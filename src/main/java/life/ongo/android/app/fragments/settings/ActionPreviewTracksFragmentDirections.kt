/*
 * Builds the directions from the preview tracks screen to the library session preview, fixing
 * every argument except the session id.
 */
package life.ongo.android.app.fragments.settings

public class ActionPreviewTracksFragmentDirections private constructor() {
  public companion object {
    public fun createPreviewAction(sessionId: String): ActionPreviewTracksToLibrarySessionPreviewFragment =
        ActionPreviewTracksToLibrarySessionPreviewFragment(sessionId, null, "", null, true,
            false, true, false)
  }
}
