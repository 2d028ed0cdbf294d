package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;

/**
 * Both views are final and fixed at construction.
 */
public abstract class CommunityIconBindingBase extends t_2 {

	public final ConstraintLayout rootLayout;
	public final AppCompatTextView nameLabel;

	public CommunityIconBindingBase(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final AppCompatTextView nameLabel) {
		super(root, 0, bindingComponent);
		this.rootLayout = rootLayout;
		this.nameLabel = nameLabel;
	}
}
