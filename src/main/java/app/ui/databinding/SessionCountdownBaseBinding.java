/*
 * Holds the views of the session countdown screen together with two string values, titleValue and
 * hudValue. The subclass's executeBindings reads these values into the title and HUD text views.
 * The constructor stores the views and passes 0 observable fields to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import life.ongo.android.app.view.OGPreviewView;

public abstract class SessionCountdownBaseBinding extends ViewDataBinding {

    /**
     * Read by executeBindings when the title's dirty bit or the full rebind bit is set.
     */
    public String titleValue;

    /**
     * Read by executeBindings when the HUD's dirty bit or the full rebind bit is set.
     */
    public String hudValue;

    public final ImageView image;

    public final TextView titleText;

    public final StyledPlayerView player;

    public final OGPreviewView previewView;

    public final ProgressBar progressBar;

    public final TextView hudText;

    /**
     * The player and preview views are stored as given, with no type conversion.
     */
    public SessionCountdownBaseBinding(Object _bindingComponent, View _root, ImageView image,
            TextView titleText, StyledPlayerView player, OGPreviewView previewView,
            ProgressBar progressBar, TextView hudText) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.titleText = titleText;
        this.player = player;
        this.previewView = previewView;
        this.progressBar = progressBar;
        this.hudText = hudText;
    }
}
