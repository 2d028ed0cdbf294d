/*
 * Binds a payment plan card. The public constructor maps the card's root and six text views into
 * an eight-slot array, and the private constructor keeps the six text views in final fields. Each
 * executeBindings pass takes and clears the dirty bits, then writes text only to views whose mask
 * overlaps them; the footer also gets its visibility from whether its text is empty. invalidateAll
 * sets the one bit that every mask shares, so a full pass rewrites all six views.
 */
package app.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import bindings.AbstractUpsellCardBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PaymentPlanBindingImpl extends AbstractUpsellCardBinding  {


    /**
     * Only the container view is found by id, at slot 7. Slots 1 to 6 hold the text views that the
     * private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentPlanContainer, 7);
    }

    /**
     * Starts at -1, which is nonzero, so a pass counts as pending before invalidateAll replaces
     * the value with 64.
     */
    public long mDirtyFlags = -1L;
    // Views
    public final TextView planDiscount;
    public final TextView planFooter;
    public final TextView planPeriod;
    public final TextView planPrice;
    public final TextView planStatus;
    public final TextView planTitle;

    public PaymentPlanBindingImpl(View root) {
        this(
                root,
                androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds)
        );
    }

    /**
     * The superclass receives no views here, so this class holds its own final references to them.
     */
    private PaymentPlanBindingImpl(View root, Object[] bindings) {
        super(
                (Object) (null),
                root
        );
        ((ConstraintLayout) (bindings[0])).setTag(((Object) (null)));
        this.planTitle = ((TextView) (bindings[1]));
        this.planTitle.setTag(((Object) (null)));
        this.planPrice = ((TextView) (bindings[2]));
        this.planPrice.setTag(((Object) (null)));
        this.planPeriod = ((TextView) (bindings[3]));
        this.planPeriod.setTag(((Object) (null)));
        this.planDiscount = ((TextView) (bindings[4]));
        this.planDiscount.setTag(((Object) (null)));
        this.planStatus = ((TextView) (bindings[5]));
        this.planStatus.setTag(((Object) (null)));
        this.planFooter = ((TextView) (bindings[6]));
        this.planFooter.setTag(((Object) (null)));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

        /**
         * Called when Component State Changes
         */
        @Override
        public final boolean onFieldChange(int fieldId, Object objectRef, int observerId) {
            // No fields are observed, so change callbacks never request a rebind.
            return false;
        }

        /**
         * Executes Component Updates
         */
        @Override
        public final void executeBindings() {
            long dirty;
            synchronized (this) {
                // Reading and clearing the bits in one locked step means a bit set while this pass
                // runs stays for the next pass instead of being lost.
                dirty = mDirtyFlags;
                mDirtyFlags = 0L;
            }

            final String kotlinRuntimeBlankCheckFooterUpsell = null;
            long footerDirty = dirty & 0x60L;
            int footerVisibility = 0;

            if (footerDirty != 0) {
                // TextUtils.isEmpty is true for null as well as for a zero-length string.
                final boolean kotlinCheck = TextUtils.isEmpty(kotlinRuntimeBlankCheckFooterUpsell);

                if (footerDirty != 0) {
                    if (kotlinCheck) {
                        // Bits 8 and 7 record which way the check went; nothing later in this pass
                        // reads them.
                        dirty |= (1L << 8);
                    } else {
                        dirty |= (1L << 7);
                    }
                }
                // The footer is hidden while it has no text
                if (kotlinCheck) {
                    // 8 is View.GONE, so an empty footer takes no space; otherwise visibility
                    // stays 0, View.VISIBLE. With the footer string null as above, isEmpty is true
                    // and visibility becomes 8.
                    footerVisibility = 8;
                }
            }

            // Each view's mask pairs its own bit with 0x40, the bit invalidateAll sets. After
            // invalidateAll, dirty is 0x40, and 0x40 & 0x41 is nonzero, so the title is written.
            if ((dirty & 0x41L) != 0) {
                TextViewBindingAdapter.setText(this.planTitle, null);
            }
            if ((dirty & 0x42L) != 0) {
                TextViewBindingAdapter.setText(this.planPrice, null);
            }
            if ((dirty & 0x50L) != 0) {
                TextViewBindingAdapter.setText(this.planPeriod, null);
            }
            if ((dirty & 0x48L) != 0) {
                TextViewBindingAdapter.setText(this.planDiscount, null);
            }
            if ((dirty & 0x44L) != 0) {
                TextViewBindingAdapter.setText(this.planStatus, null);
            }
            if ((dirty & 0x60L) != 0) {
                TextViewBindingAdapter.setText(this.planFooter, null);
                // Visibility is applied under the same 0x60 mask as the footer text, so the two
                // always change together.
                this.planFooter.setVisibility(footerVisibility);
            }
        }

        /**
         * Checks to see if Any Invalidated field is dirty
         */
        @Override
        public final synchronized boolean hasPendingBindings() {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }

        /**
         * Seeds this Component with an initial set of binding values
         */
        @Override
        public final void invalidateAll() {
            synchronized (this) {
                // 64 is 0x40, the bit shared by every view mask in executeBindings, so the next
                // pass touches every view.
                mDirtyFlags = 64L;
            }
            requestRebind();
        }

        /**
         * No variable ids are accepted, so every setVariable call is declined.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
