/*
 * Carries the track id for navigating from the preview tracks screen to the program preview,
 * always with isExpert set to true.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

public class ActionPreviewTracksToProgramPreviewFragment(
  public val trackId: String,
) : NavDirections {
  /**
   * This is not a constructor argument, so every instance has it true and equality turns on
   * trackId alone. For trackId "a", hashCode is 97 * 31 + 1 = 3008.
   */
  public val isExpert: Boolean = true

  public override val actionId: Int = R.id.action_previewTracksFragment_to_programPreviewFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("trackId", this.trackId)
      result.putBoolean("isExpert", this.isExpert)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionPreviewTracksToProgramPreviewFragment) {
      return false
    }
    if (trackId != other.trackId) {
      return false
    }
    return isExpert == other.isExpert
  }

  // Booleans hash as 1 or 0
  override fun hashCode(): Int = trackId.hashCode() * 31 + (if (isExpert) 1 else 0)

  override fun toString(): String =
      "ActionPreviewTracksFragmentToProgramPreviewFragment(trackId=$trackId, isExpert=$isExpert)"
}
