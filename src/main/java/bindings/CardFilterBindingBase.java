/*
 * Abstract data-binding base that keeps typed references to a filter card's views, set once in the
 * constructor and read by subclasses and callers.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardFilterBindingBase extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;
	public final ImageView bookmarkIcon;
	public final ImageView image;
	public final ConstraintLayout imageLayout;
	public final TextView cardFilterPremiumBadge;
	public final TextView cardFilterSessionTitleLabel;
	public final TextView cardFilterTimeTagLabel;
	public final TextView cardFilterTitleLabel;

	public CardFilterBindingBase(final Object bindingComponent, final View root, final ImageView bookmarkIcon, final ImageView image, final ConstraintLayout imageLayout, final TextView premiumBadge, final TextView sessionTitleLabel, final TextView timeTagLabel, final TextView titleLabel) {
		// The final 0 tells ViewDataBinding that no observable fields are tracked, matching the
		// subclass's onFieldChange.
		super(bindingComponent, root, 0);
		this.bookmarkIcon = bookmarkIcon;
		this.image = image;
		this.imageLayout = imageLayout;
		// Constructor argument order differs from field order, and label fields keep card-prefixed
		// names, so callers must match arguments by position, not by name.
		this.cardFilterPremiumBadge = premiumBadge;
		this.cardFilterSessionTitleLabel = sessionTitleLabel;
		this.cardFilterTimeTagLabel = timeTagLabel;
		this.cardFilterTitleLabel = titleLabel;
	}
}
