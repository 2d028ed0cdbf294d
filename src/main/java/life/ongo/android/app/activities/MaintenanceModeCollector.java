/*
 * Receives maintenance states from a coroutine flow and shows a warning snackbar on the activity's
 * top view when maintenance is scheduled and a message exists.
 */
package life.ongo.android.app.activities;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import life.ongo.android.app.extensions.SnackbarIcon;
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;
import life.ongo.android.app.viewmodels.State;
import life.ongo.android.app.extensions.SnackbarExtensionsKt;

public final class MaintenanceModeCollector implements FlowCollector {

    public final OGActivity activity;

    public MaintenanceModeCollector(OGActivity ogActivity) {
        this.activity = ogActivity;
    }


    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str;
        // The cast expects the flow to emit State objects; any other type throws
        // ClassCastException.
        State state = (State) obj;
        // Both conditions must hold: a scheduled mode with a null message shows nothing.
        if (state.getMode() == MaintenanceModeViewModel.Mode.SCHEDULED && (str = state.getMessage()) != null) {
            OGActivity activity = this.activity;
            SnackbarExtensionsKt.showSnackbar(activity, R.id.ogActivityTop, str, true, SnackbarIcon.WARNING, "close", 3000, false, new MaintenanceDismissAction(activity));
        }
        // Returns Unit without suspending.
        return Unit.INSTANCE;
    }
}
