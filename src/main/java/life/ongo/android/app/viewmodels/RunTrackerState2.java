/*
 * Holds run tracker state: a LiveData flag starting false, a run type starting at None, a separate
 * plain running flag and a presenter that starts null.
 */
package life.ongo.android.app.viewmodels;

import androidx.lifecycle.MutableLiveData;

import life.ongo.android.app.managers.RunTrackerRunType;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;

public final class RunTrackerState2 {

    public final MutableLiveData runningState = new MutableLiveData(Boolean.FALSE);
    public RunTrackerRunType runType = RunTrackerRunType.None;
    public boolean running;
    public RunTrackerPresenter presenter;
}
