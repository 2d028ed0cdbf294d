/*
 * Holds the TextView only weakly, so a running timer does not keep a discarded view alive. Each
 * tick and the finish step check the reference for null and skip the view work if it is gone, but
 * the callback still runs.
 */
package life.ongo.android.app.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

// Counts down three seconds on a TextView, then hides it and runs the callback.
public final class HideAfterCountdownTimer extends CountDownTimer {
    public final WeakReference<TextView> viewReference;
    public final Function0 callback;


    public HideAfterCountdownTimer(WeakReference<TextView> viewReference, Function0 callback) {
        super(3000L, 1000L);
        this.viewReference = viewReference;

        this.callback = callback;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView view = (TextView) this.viewReference.get();
        if (view != null) {
            // Adding one makes the label show whole seconds left rounded up, for example 1999 ms
            // left gives 1 + 1 = 2.
            view.setText(String.valueOf((millisUntilFinished / 1000) + 1));
        }
    }

    @Override
    public final void onFinish() {
        TextView view = (TextView) this.viewReference.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.callback.invoke();
    }
}
