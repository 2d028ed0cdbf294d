/*
 * Callbacks for an options dialog: dismissing it, changing a reason text, and picking a
 * CommunityViewHolderListener option.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;

public interface CommunityOptionsDialog {

    public void dismiss();
    public void onReasonChanged(final String reasonText);
    public void onOptionSelected(final CommunityViewHolderListener.Option option);
}
