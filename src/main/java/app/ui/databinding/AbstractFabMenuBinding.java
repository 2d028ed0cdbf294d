/*
 * Base binding for a screen that switches its content with a ViewSwitcher under a header text. It
 * also offers three floating action buttons in an actions container, plus an optional nested
 * included binding. Subclasses pass in the views they resolve, and the nullable title, subtitle,
 * count and showFabs fields hold the layout's variable values.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabMenuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat actionsContainer;

    /**
     * May be null, so callers must check it before reaching into the nested binding.
     */
    @Nullable
    public final IncludeAudioRunnerBinding includedBinding;

    @NonNull
    public final ViewSwitcher contentSwitcher;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final FloatingActionButton primaryFab;

    @NonNull
    public final FloatingActionButton secondaryFab;

    /**
     * Boxed so it can stay null until assigned; writing this field directly marks nothing dirty
     * and schedules no rebind.
     */
    @Nullable
    public Boolean showFabs;

    @NonNull
    public final FloatingActionButton tertiaryFab;

    @Nullable
    public Integer count;

    @Nullable
    public String subtitle;

    @Nullable
    public String title;

    public AbstractFabMenuBinding(Object _bindingComponent, View _root,
            IncludeAudioRunnerBinding includedBinding, ViewSwitcher contentSwitcher,
            AppCompatTextView headerText, LinearLayoutCompat actionsContainer,
            FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
            FloatingActionButton tertiaryFab) {
        // The final argument reserves one observed local field slot, unlike the other bindings
        // here, which pass zero.
        super(_bindingComponent, _root, 1);
        this.includedBinding = includedBinding;
        this.contentSwitcher = contentSwitcher;
        this.headerText = headerText;
        this.actionsContainer = actionsContainer;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.tertiaryFab = tertiaryFab;
    }
}
