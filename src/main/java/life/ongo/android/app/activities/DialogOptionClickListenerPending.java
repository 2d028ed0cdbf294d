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
/*
 * The actions of DialogOptionClickListener whose screens are not in the build yet (the run
 * tracker, the community detail, the profile): moved here unchanged, each to go back into
 * DialogOptionClickListener's switch as its class joins the build.
 */
final class DialogOptionClickListenerPending implements DialogInterface.OnClickListener {
    public final int action;

    DialogOptionClickListenerPending(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                RunTrackerCompanion runTrackerCompanion = RunTrackerActivity.Companion;
                // cancel() rather than dismiss(), so any cancel listener on the dialog also runs
                // before it closes.
                dialogInterface.cancel();
                return;
            }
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
                ProfileCompanion profileCompanion = ProfileFragment.Companion;
                return;
            }
            case 8: {
                ProfileCompanion profileCompanion = ProfileFragment.Companion;
                return;
            }
            default:
                return;
        }
    }
}
