package androidx.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_run_tracker_v2_choose_mode, the v2 run tracker's choice of run type: c the
 * root, d the picture, f the treadmill button, g the outdoor-run button. The R8 build named it y_2 in
 * this package, where its caller looks for it.
 */
public final class RunTrackerV2ChooseModeBinding implements ViewBinding {
    public final ConstraintLayout c;
    public final AppCompatImageView d;
    public final MaterialButton f;
    public final MaterialButton g;

    private RunTrackerV2ChooseModeBinding(ConstraintLayout root, AppCompatImageView image, MaterialButton treadmill,
            MaterialButton running) {
        this.c = root;
        this.d = image;
        this.f = treadmill;
        this.g = running;
    }

    /** Inflates the layout, not attached to the parent. */
    public static RunTrackerV2ChooseModeBinding i(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_run_tracker_v2_choose_mode, parent, false);
        return new RunTrackerV2ChooseModeBinding((ConstraintLayout) root,
                root.findViewById(R.id.runTrackerV2ChooseModeImage),
                root.findViewById(R.id.runTrackerV2ChooseModeTreadmill),
                root.findViewById(R.id.runTrackerV2ChooseModeRunning));
    }

    @Override
    public View getRoot() {
        return c;
    }
}
