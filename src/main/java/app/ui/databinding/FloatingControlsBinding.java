/*
 * Holds the views of a floating control panel: an included header binding, a view switcher, a
 * label, a button row and five floating action buttons. It also holds seven layout values for a
 * caption, distance, time, route presence, an icon resource, a subtitle and a title. This class
 * only keeps the references; reading the values and writing them to the views is left to a
 * concrete binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingControlsBinding extends ViewDataBinding {
    /**
     * This is a nested binding rather than a view, so its own views and bind pass belong to that
     * binding.
     */
    public final IncludeAudioRunnerBinding header;
    public final ViewSwitcher switcher;
    public final AppCompatTextView labelView;
    public final LinearLayout buttonRow;
    public final FloatingActionButton fabStart;
    public final FloatingActionButton fabPause;
    public final FloatingActionButton fabStop;
    public final FloatingActionButton fabResume;
    public final FloatingActionButton fabSettings;
    public String mCaptionText;
    public String mDistanceValueText;
    public Boolean mHasRoute;
    public Integer mIconResId;
    public String mSubtitleText;
    public String mTimeValueText;
    public String mTitleText;

    public FloatingControlsBinding(Object _bindingComponent, View _root
        , IncludeAudioRunnerBinding header
        , ViewSwitcher switcher
        , AppCompatTextView labelView
        , LinearLayout buttonRow
        , FloatingActionButton fabStart
        , FloatingActionButton fabPause
        , FloatingActionButton fabStop
        , FloatingActionButton fabResume
        , FloatingActionButton fabSettings
        ) {
        // The 1 reserves one observed local field slot, unlike the other abstract bindings here,
        // which pass 0.
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.switcher = switcher;
        this.labelView = labelView;
        this.buttonRow = buttonRow;
        this.fabStart = fabStart;
        this.fabPause = fabPause;
        this.fabStop = fabStop;
        this.fabResume = fabResume;
        this.fabSettings = fabSettings;
    }
}
