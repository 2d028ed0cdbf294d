package life.ongo.android.app.activities;

import android.content.DialogInterface;

import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder;

/**
 * Dialog click listener whose behaviour is chosen by {@code action}; only 0 and 2 close the dialog.
 * The actions whose screens are not in the build yet stand in DialogOptionClickListenerPending.
 */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 8 reach default and do nothing.
     */
    public final int action;

    public DialogOptionClickListener(int i) {
        this.action = i;
    }

    /**
     * The clicked button index is ignored; only action decides what happens.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 1: {
                int viewType = PromptViewHolder.VIEW_TYPE;
                return;
            }
            case 2:
                // dismiss() closes the dialog without triggering its cancel listener.
                dialogInterface.dismiss();
                return;
            // Unknown actions leave the dialog open and have no effect.
            default:
                return;
        }
    }
}
