/*
 * Data-binding class for a filter card layout. The public constructor maps the root view's tagged
 * and id-matched views into a nine-slot array once, hands the typed views to
 * CardFilterBindingBase, then tags the root with this binding and invalidates it. No variables or
 * observable fields are bound, so executeBindings only clears the dirty state that invalidateAll
 * set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CardFilterBinding extends CardFilterBindingBase {

	public long dirtyFlags;
	/**
	 * Maps view ids to slots 1 to 8 of the array from mapBindings; slot 0 is not in this map and
	 * is read as the ConstraintLayout whose tag is cleared.
	 */
	public static final SparseIntArray viewIndexes = new SparseIntArray();

	static {
		viewIndexes.put(R.id.cardFilterImageLayout, 1);
		viewIndexes.put(R.id.cardFilterImage, 2);
		viewIndexes.put(R.id.cardFilterPremiumBadge, 3);
		viewIndexes.put(R.id.cardFilterTitleLabel, 4);
		viewIndexes.put(R.id.cardFilterSessionTitleLabel, 5);
		viewIndexes.put(R.id.cardFilterSubtitleLabel, 6);
		viewIndexes.put(R.id.cardFilterTimeTagLabel, 7);
		viewIndexes.put(R.id.cardFilterBookmark, 8);
	}

	public CardFilterBinding(final View bindings) {
		this(bindings, bindingArray(bindings));
	}

	// Receives the views mapped once from the root view.
	private CardFilterBinding(final View bindings, final Object[] views) {
		// Each slot is cast to the view type the base expects, so a layout whose ids resolve to
		// other view types fails here with ClassCastException.
		super(null, bindings, (ImageView) views[8], (ImageView) views[2], (ConstraintLayout) views[1], (TextView) views[3], (TextView) views[5], (TextView) views[7], (TextView) views[4]);
		this.dirtyFlags = -1;
		((ConstraintLayout) views[0]).setTag(null);
		// Lets the data-binding library find this binding again from the root view.
		bindings.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	private static Object[] bindingArray(final View bindings) {
		return ViewDataBinding.mapBindings(null, bindings, 9, null, CardFilterBinding.viewIndexes);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is pushed to views; clearing the flags makes hasPendingBindings report false
			// until the next invalidateAll.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int index, final Object value, final int fieldId) {
		// The base registers no observable fields (it passes 0), so every change is reported as
		// unhandled.
		switch (index) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id is accepted, so generic setVariable calls leave state unchanged and
		// return false.
		return false;
	}
}
