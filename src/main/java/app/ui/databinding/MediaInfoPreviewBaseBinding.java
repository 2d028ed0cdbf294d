/*
 * Holds the views of a media preview screen: title and description texts, a preview image, a
 * PlayerView, a ProgressBar, a heading for the history and a RecyclerView for the history items.
 * The constructor only stores the views it is given. The concrete binding decides which layout
 * slot fills each field, so this parameter order need not match any slot order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MediaInfoPreviewBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    public final androidx.recyclerview.widget.RecyclerView historyList;

    public final androidx.appcompat.widget.AppCompatImageView previewImage;

    /**
     * Only the view is held here; this class never creates or attaches a player.
     */
    public final com.google.android.exoplayer2.ui.PlayerView previewPlayer;

    public final ProgressBar progressBar;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatTextView titleHistoryText;

    public MediaInfoPreviewBaseBinding(Object _bindingComponent, View _root,
                                          androidx.appcompat.widget.AppCompatTextView descriptionText,
                                          androidx.recyclerview.widget.RecyclerView historyList,
                                          androidx.appcompat.widget.AppCompatImageView previewImage,
                                          com.google.android.exoplayer2.ui.PlayerView previewPlayer, ProgressBar progressBar,
                                          androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView titleHistoryText) {
        // Zero observed fields, so none of these views is refreshed from an observable.
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.historyList = historyList;
        this.previewImage = previewImage;
        this.previewPlayer = previewPlayer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.titleHistoryText = titleHistoryText;
    }
}
