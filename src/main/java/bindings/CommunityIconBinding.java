/*
 * Data-binding class for a community icon item. The constructor maps a four-slot view array,
 * passes the root layout and name label to CommunityIconBindingBase, clears their tags and
 * registers itself on the root view. invalidateAll sets bit 2, and executeBindings then writes a
 * null text to the name label whenever bit 1 or bit 2 is set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityIconBinding extends CommunityIconBindingBase {

	public long dirtyFlags;
	/**
	 * Id-mapped views take slots 2 and 3; slots 0 and 1 are not in this map and are read as the
	 * root layout and the name label.
	 */
	public static final SparseIntArray viewIndexes = new SparseIntArray();

	static {
		viewIndexes.put(R.id.ivCommunityIcon, 2);
		viewIndexes.put(R.id.ivChecked, 3);
	}

	public CommunityIconBinding(final View bindings) {
		this(bindings, bindingArray(bindings));
	}

	// Receives the views mapped once from the root view.
	private CommunityIconBinding(final View bindings, final Object[] views) {
		super(null, bindings, (ConstraintLayout) views[0], (AppCompatTextView) views[1]);
		this.dirtyFlags = -1;
		this.rootLayout.setTag((String) null);
		this.nameLabel.setTag((String) null);
		bindings.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	private static Object[] bindingArray(final View bindings) {
		return ViewDataBinding.mapBindings(null, bindings, 4, null, CommunityIconBinding.viewIndexes);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsV0;
		synchronized (this) {
			// Copying and zeroing the flags under the lock lets a concurrent invalidateAll mark
			// work for the next pass instead of being lost.
			dirtyFlagsV0 = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// After invalidateAll the flags are 2, and 2 & 0x03 is nonzero, so the label text is
		// cleared on that pass.
		if ((dirtyFlagsV0 & 0x03) != 0) {
			TextViewBindingAdapter.setText(this.nameLabel, null);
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
			// Bit 2 is inside the 0x03 mask tested by executeBindings, so the rebind requested
			// below reaches the name label.
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int index, final Object value, final int fieldId) {
		switch (index) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
