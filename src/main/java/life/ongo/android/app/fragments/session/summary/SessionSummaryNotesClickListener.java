/*
 * Dialog click listener that passes each click's dialog and button index straight to the static
 * onNoOpDialogClick handler.
 */
package life.ongo.android.app.fragments.session.summary;

import android.content.DialogInterface;

public final class SessionSummaryNotesClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SessionSummaryNotesFragment$onCreateView$2.onNoOpDialogClick(dialog, which);
    }
}
