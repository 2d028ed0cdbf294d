package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the program preview header (view_program_preview_header): the cover image with its
 * title, duration and type overlays, the session count and the start and details actions.
 */
public abstract class ViewHeaderProgramPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView viewHeaderProgramPreviewImage;

    @NonNull
    public final AppCompatImageView detailsButton;

    @NonNull
    public final AppCompatTextView startButton;

    @NonNull
    public final TextView viewHeaderProgramPreviewPremium;

    @NonNull
    public final AppCompatTextView viewHeaderProgramPreviewSessionCountLabel;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatTextView viewHeaderProgramPreviewTotalSession;

    @NonNull
    public final ImageView typeIcon;

    public ViewHeaderProgramPreviewBinding(Object _bindingComponent, View _root,
            ImageView viewHeaderProgramPreviewImage, AppCompatImageView detailsButton,
            AppCompatTextView startButton, TextView viewHeaderProgramPreviewPremium,
            AppCompatTextView viewHeaderProgramPreviewSessionCountLabel, TextView durationText,
            TextView titleView, AppCompatTextView viewHeaderProgramPreviewTotalSession,
            ImageView typeIcon) {
        super(_bindingComponent, _root, 0);
        this.viewHeaderProgramPreviewImage = viewHeaderProgramPreviewImage;
        this.detailsButton = detailsButton;
        this.startButton = startButton;
        this.viewHeaderProgramPreviewPremium = viewHeaderProgramPreviewPremium;
        this.viewHeaderProgramPreviewSessionCountLabel = viewHeaderProgramPreviewSessionCountLabel;
        this.durationText = durationText;
        this.titleView = titleView;
        this.viewHeaderProgramPreviewTotalSession = viewHeaderProgramPreviewTotalSession;
        this.typeIcon = typeIcon;
    }
}
