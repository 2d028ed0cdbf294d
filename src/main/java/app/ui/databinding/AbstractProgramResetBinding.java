/*
 * Declares a base binding holding final references to the views of a two-option layout. For both a
 * leave option and a restart option it keeps a container plus a title and a subtitle text view,
 * and it also keeps a top line view. The constructor stores them once, and nothing here changes
 * them later.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgramResetBinding extends ViewDataBinding {
    public final LinearLayout leaveModeLayout;
    public final TextView leaveSubtitleView;
    public final TextView leaveTitleView;
    public final LinearLayout restartModeLayout;
    public final TextView restartSubtitleView;
    public final TextView restartTitleView;
    public final View topLineView;

    public AbstractProgramResetBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, 0);
        this.leaveModeLayout = linearLayout;
        this.leaveSubtitleView = textView;
        this.leaveTitleView = textView2;
        this.restartModeLayout = linearLayout2;
        this.restartSubtitleView = textView3;
        this.restartTitleView = textView4;
        this.topLineView = view2;
    }

}
