/*
 * Holds the views of the change-password screen: a MaterialButton, two OGInput fields for the
 * current and new password, a ProgressBar and an ImageView. A subclass such as
 * ChangePasswordBinding locates the views and passes them in, and the constructor only stores
 * them. inflate lets a caller build the binding from a LayoutInflater without naming the subclass.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.android.ui.input.OGInput;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton ctaButton;

    public final OGInput currentPasswordInput;

    public final OGInput newPasswordInput;

    public final ProgressBar progressIndicator;

    public final ImageView poweredByImage;

    public ChangePasswordBaseBinding(Object _bindingComponent, View _root,
                                        com.google.android.material.button.MaterialButton ctaButton, OGInput currentPasswordInput,
                                        OGInput newPasswordInput, ProgressBar progressIndicator, ImageView poweredByImage) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no field listeners
        // are allocated.
        super(_bindingComponent, _root, 0);
        this.ctaButton = ctaButton;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.progressIndicator = progressIndicator;
        this.poweredByImage = poweredByImage;
    }

    /** Inflates fragment_change_password and binds it, as the generated inflate of a layout binding does. */
    public static ChangePasswordBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns a generic type, which is cast to
        // ChangePasswordBaseBinding on return, so the layout's binding must extend this class.
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.layout.fragment_change_password,
                root, attachToRoot);
    }
}
