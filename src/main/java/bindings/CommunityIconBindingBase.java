/*
 * Abstract data-binding base holding the root ConstraintLayout and the name label, both fixed at
 * construction for subclasses that bind them.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityIconBindingBase extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatTextView nameLabel;

	public CommunityIconBindingBase(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final AppCompatTextView nameLabel) {
		// Zero observable fields are tracked.
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
		this.nameLabel = nameLabel;
	}
}
