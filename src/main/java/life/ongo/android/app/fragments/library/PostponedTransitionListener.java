/*
 * Registered as a global-layout listener, it ignores layout passes while the RecyclerView's
 * measured width or height is still zero, then starts the fragment's postponed enter transition on
 * the first pass where both are positive.
 */
package life.ongo.android.app.fragments.library;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class PostponedTransitionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final ProgramPreviewFragment fragment;

    public PostponedTransitionListener(RecyclerView view, ProgramPreviewFragment programPreviewFragment) {

        this.view = view;
        this.fragment = programPreviewFragment;
    }

    @Override
    public final void onGlobalLayout() {

        View view = this.view;
        // Start the postponed transition once the list has been laid out with a real size
        if ((view.getMeasuredWidth() > 0) && (view.getMeasuredHeight() > 0)) {
            // Removing the listener before starting keeps later layout passes from starting the
            // transition a second time.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            RecyclerView recyclerView = (RecyclerView)view;
            this.fragment.startPostponedEnterTransition();
        }
    }
}
