/*
 * Handles dialog button clicks using an integer fixed at construction rather than the button that
 * was pressed. The same listener therefore behaves the same whether it is attached to the
 * positive, negative or neutral button. Closing differs by action: one path cancels and the other
 * dismisses.
 */
package life.ongo.android.app.activities;

import android.content.DialogInterface;

import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder;
import life.ongo.android.app.fragments.community.CommunityDetailCompanion;
import life.ongo.android.app.fragments.community.CommunityDetailFragment;
import life.ongo.android.app.fragments.profile.ProfileCompanion;
import life.ongo.android.app.fragments.profile.ProfileFragment;

/**
 * Dialog click listener whose behaviour is chosen by {@code action}; only 0 and 2 close the dialog.
 */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Final and set once, so a given listener instance always takes the same branch for every
     * click.
     */
    public final int action;

    public DialogOptionClickListener(int i) {
        this.action = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Branches on the stored action; the clicked-button index i is never read.
        switch (this.action) {
            case 0: {
                RunTrackerActivity.Companion runTrackerCompanion = RunTrackerActivity.Companion;
                // Uses cancel() rather than dismiss(), so Android runs the dialog's cancel
                // listener before closing it.
                dialogInterface.cancel();
                return;
            }
            case 1: {
                int viewType = PromptViewHolder.VIEW_TYPE;
                return;
            }
            case 2:
                // Closes the dialog without firing its cancel listener, unlike action 0.
                dialogInterface.dismiss();
                return;
            case 3: {
                CommunityDetailCompanion communityCompanion = CommunityDetailFragment.Companion;
                return;
            }
            case 4: {
                CommunityDetailCompanion communityCompanion = CommunityDetailFragment.Companion;
                return;
            }
            case 5: {
                CommunityDetailCompanion communityCompanion = CommunityDetailFragment.Companion;
                return;
            }
            case 6: {
                CommunityDetailCompanion communityCompanion = CommunityDetailFragment.Companion;
                return;
            }
            case 7: {
                ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
                return;
            }
            case 8: {
                ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
                return;
            }
            // Any value outside 0–8, such as 9 or -1, lands here and leaves the dialog open.
            default:
                return;
        }
    }
}
