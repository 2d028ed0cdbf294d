/*
 * Holds a shared companion and a static helper that returns navigation directions for one fixed
 * action id.
 */
package life.ongo.android.app.fragments.community;

import org.jetbrains.annotations.NotNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public abstract class CommunityMembersFragmentHolder {
  @NotNull
  public static final CommunityMembersFragmentCompanion Companion = new CommunityMembersFragmentCompanion();

  /** The community feed's action to the create-post screen. */
  @NotNull
  public static NavDirections actionCommunityFragmentToCommunityCreateFragment() {
    // ActionOnlyNavDirections carries the action id with no arguments, so the destination gets an
    // empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_communityFragment_to_communityCreateFragment);
  }
}
