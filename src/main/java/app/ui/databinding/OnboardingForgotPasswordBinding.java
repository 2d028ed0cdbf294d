package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.t_2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingForgotPasswordBinding extends OnboardingFormBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the f() call in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.onboardingForgotTitle, 1);
        viewsWithIds.put(R.ViewIds.onboardingForgotSubtitle, 2);
        viewsWithIds.put(R.ViewIds.onboardingForgotEmailField, 3);
        viewsWithIds.put(R.ViewIds.onboardingSpaceView, 4);
        viewsWithIds.put(R.ViewIds.onboardingForgotCTAButton, 5);
        viewsWithIds.put(R.ViewIds.onboardingForgotPoweredByOngo, 6);
    }

    public OnboardingForgotPasswordBinding(final View root) {
        // Seven views: index 0 is the ScrollView root, and indices 1 to 6 are resolved through
        // viewsWithIds.
        this(root, t_2.h(root, 7, null, viewsWithIds));
    }

    private OnboardingForgotPasswordBinding(final View root, final Object[] views) {
        // Arguments follow the superclass parameter order: button (5), field (3), powered-by image
        // (6), root (0), subtitle (2), title (1), space (4).
        super(null, root, (MaterialButton)views[5], (OGInput)views[3], (ImageView)views[6],
                (ScrollView)views[0], (TextView)views[2], (TextView)views[1], (Space)views[4]);
        ((ScrollView)views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        f();
    }

    /**
     * There are no bound variables, so a pass only clears the pending flags.
     */
    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean j(
            final int localFieldId, final int fieldId,
            final Object object) {
        // Returns false for every change because this layout watches no fields.
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }
}
