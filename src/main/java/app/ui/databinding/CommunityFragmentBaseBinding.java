/*
 * Holds the views of a report sheet: an avatar image, a submit text and four option texts labelled
 * inappropriate, offensive, other and spam. It also holds a reference to a CommunityReportSheet.
 * The constructor only stores the views; mFragment is left to setFragment, which a subclass
 * implements.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import life.ongo.android.app.fragments.community.CommunityReportSheet;

public abstract class CommunityFragmentBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;

    public final androidx.appcompat.widget.AppCompatTextView submitText;

    public final androidx.appcompat.widget.AppCompatTextView inappropriateOption;

    public final androidx.appcompat.widget.AppCompatTextView offensiveOption;

    public final androidx.appcompat.widget.AppCompatTextView otherOption;

    public final androidx.appcompat.widget.AppCompatTextView spamOption;

    /**
     * Not assigned in this class, so it stays null until a subclass or caller sets it.
     */
    public CommunityReportSheet mFragment;

    public CommunityFragmentBaseBinding(Object _bindingComponent, View _root,
                                           androidx.appcompat.widget.AppCompatImageView avatarImage, androidx.appcompat.widget.AppCompatTextView submitText,
                                           androidx.appcompat.widget.AppCompatTextView inappropriateOption,
                                           androidx.appcompat.widget.AppCompatTextView offensiveOption,
                                           androidx.appcompat.widget.AppCompatTextView otherOption,
                                           androidx.appcompat.widget.AppCompatTextView spamOption) {
        // Unlike the other base bindings here, this reserves four local field slots, so up to four
        // observable fields can each get a change listener.
        super(_bindingComponent, _root, 4);
        this.avatarImage = avatarImage;
        this.submitText = submitText;
        this.inappropriateOption = inappropriateOption;
        this.offensiveOption = offensiveOption;
        this.otherOption = otherOption;
        this.spamOption = spamOption;
    }

    /**
     * Left to the concrete binding, which stores the sheet and requests whatever rebinding it
     * needs.
     */
    public abstract void setFragment(CommunityReportSheet fragment);
}
