/*
 * Abstract holder for a session card layout. It holds a card, a media container with an image
 * frame, an image and a thumbnail, title, description and time texts, a cancel button and two
 * RecyclerViews. It stores the views given to its constructor in final fields and adds no binding
 * logic.
 */
package app.ui.databinding;

import android.view.View;

public abstract class SessionCardBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button cancelButton;
    public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;
    public final androidx.cardview.widget.CardView infoCard;
    public final android.widget.LinearLayout mediaContainer;
    public final android.widget.TextView titleView;
    public final android.widget.TextView descriptionView;
    public final android.widget.FrameLayout imageFrame;
    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    public final androidx.recyclerview.widget.RecyclerView listRecyclerView;
    public final android.widget.TextView timeView;

    /**
     * historyRecyclerView and listRecyclerView share a type, as do several TextView and image
     * parameters, so argument order alone decides which view lands in which field.
     */
    public SessionCardBinding(Object _bindingComponent, View _root, android.widget.Button cancelButton
        , androidx.recyclerview.widget.RecyclerView historyRecyclerView
        , androidx.cardview.widget.CardView infoCard
        , android.widget.LinearLayout mediaContainer
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
        , android.widget.FrameLayout imageFrame
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatImageView thumbnailView
        , androidx.recyclerview.widget.RecyclerView listRecyclerView
        , android.widget.TextView timeView) {
        // 0 observable fields are registered, so the base class sets up no change listeners.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.historyRecyclerView = historyRecyclerView;
        this.infoCard = infoCard;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.imageFrame = imageFrame;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.listRecyclerView = listRecyclerView;
        this.timeView = timeView;
    }
}
