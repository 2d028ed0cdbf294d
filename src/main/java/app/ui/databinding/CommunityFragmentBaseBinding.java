package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import life.ongo.android.app.fragments.community.CommunityReportSheet;

/**
 * Base holding an avatar and five text views, plus the CommunityReportSheet kept in mFragment.
 */
public abstract class CommunityFragmentBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;

    public final androidx.appcompat.widget.AppCompatTextView nameText;

    public final androidx.appcompat.widget.AppCompatTextView dateText;

    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    public final androidx.appcompat.widget.AppCompatTextView likesText;

    public final androidx.appcompat.widget.AppCompatTextView commentsText;

    /**
     * Unlike the views, this field is not final, and nothing in this class assigns it.
     */
    public CommunityReportSheet mFragment;

    public CommunityFragmentBaseBinding(Object _bindingComponent, View _root,
                                           androidx.appcompat.widget.AppCompatImageView avatarImage, androidx.appcompat.widget.AppCompatTextView nameText,
                                           androidx.appcompat.widget.AppCompatTextView dateText,
                                           androidx.appcompat.widget.AppCompatTextView descriptionText,
                                           androidx.appcompat.widget.AppCompatTextView likesText,
                                           androidx.appcompat.widget.AppCompatTextView commentsText) {
        // Passes 4 to the superclass, where the sibling bases pass 0.
        super(_bindingComponent, _root, 4);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.likesText = likesText;
        this.commentsText = commentsText;
    }
}
