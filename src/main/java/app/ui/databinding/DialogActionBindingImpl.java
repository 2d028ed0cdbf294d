/*
 * Pushes the info card's text and expanded state into its views in executeBindings. mapBindings
 * collects six tagged views without an id table. The constructor passes slots 1 to 5 to the base
 * class, clears every tag and calls invalidateAll. Each pass takes and clears the dirty bits under
 * the lock, then updates only the views whose source bit or the invalidate-all bit 0x10 is set.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DialogActionBindingImpl extends AbstractInfoCardBinding  {

    // 0x1 isExpanded, 0x2 bodyText, 0x4 subtitleText, 0x8 titleText, 0x10 invalidate all
    public long dirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a single invalidate refreshes all
            // views.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    public DialogActionBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private DialogActionBindingImpl(View view, Object[] bindings) {
        super(null, view,
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        valueView.setTag(null);
        actionView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoCardActionTextValue = this.bodyText;
        java.lang.Boolean infoCardIsExpandedValue = this.isExpanded;
        java.lang.String infoCardTitleTextValue = this.titleText;
        java.lang.String infoCardValueTextValue = this.subtitleText;
        // infoCardActionText == null
        boolean infoCardActionTextJavaLangObjectNull = false;
        // infoCardActionText == null ? @android:string/ok : infoCardActionText
        java.lang.String infoCardActionTextInfoCardActionSubtitleAndroidStringOkInfoCardActionText = null;
        // android.view.View.VISIBLE : android.view.View.GONE
        int infoCardActionSubtitleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean infoCardIsExpandedInfoCardActiInfoCardIsExpandedJavaLangBooleanFalseInvOnInfoCardActionText = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null isExpanded into false, so the card collapses when no
                // state has been set.
                infoCardIsExpandedInfoCardActiInfoCardIsExpandedJavaLangBooleanFalseInvOnInfoCardActionText = androidx.databinding.ViewDataBinding.safeUnbox(infoCardIsExpandedValue);
            if((dirtyFlags & 0x11L) != 0) {
                if(infoCardIsExpandedInfoCardActiInfoCardIsExpandedJavaLangBooleanFalseInvOnInfoCardActionText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                infoCardActionTextJavaLangObjectNull = (infoCardActionTextValue) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(infoCardActionTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: with bodyText null and bit 0x2 set, subtitleView gets the framework's
                // android.R.string.ok text, and any non-null bodyText is shown unchanged.
                infoCardActionTextInfoCardActionSubtitleAndroidStringOkInfoCardActionText = ((infoCardActionTextJavaLangObjectNull) ? (subtitleView.getResources().getString(android.R.string.ok)) : (infoCardActionTextValue));
        }
        // With isExpanded false or null, titleView and iconView become GONE and take no space in
        // the layout; true makes both VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
                infoCardActionSubtitleAndroidViewViewVISIBLEAndroidViewViewGONE = ((infoCardIsExpandedInfoCardActiInfoCardIsExpandedJavaLangBooleanFalseInvOnInfoCardActionText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            titleView.setVisibility(infoCardActionSubtitleAndroidViewViewVISIBLEAndroidViewViewGONE);
            iconView.setVisibility(infoCardActionSubtitleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // bodyText, or its fallback, goes to subtitleView; below, subtitleText goes to
            // valueView and titleText goes to actionView.
            TextViewBindingAdapter.setText(this.subtitleView, infoCardActionTextInfoCardActionSubtitleAndroidStringOkInfoCardActionText);
        }
        // Mask 0x14 is subtitleText's bit 0x4 plus the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, infoCardValueTextValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, infoCardTitleTextValue);
        }
    }

    /**
     * Returns false because the binding observes no fields, so no change notification can ask for
     * a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
