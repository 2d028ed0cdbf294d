/*
 * Holds typed references to the views of an account setup screen so callers can reach them without
 * looking up ids. A concrete subclass passes in the views it found. The constructor stores each
 * one in a final field, and the superclass keeps the root view and the binding component. No
 * values are bound to views here.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import life.ongo.android.app.view.AccountSetupProgressIndicator;

public abstract class AccountSetupBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final AppCompatTextView footerText;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatTextView titleText;
    @Nullable
    public final LinearLayoutCompat stepContainer;
    @Nullable
    public final AccountSetupProgressIndicator progressIndicator;
    @Nullable
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;

    /**
     * Arguments are matched by position, and the parameter order (back button, next button, name
     * input and so on) differs from the field order above, so a caller must follow this signature
     * rather than the field list.
     */
    public AccountSetupBinding(@Nullable Object bindingComponent, @NonNull View root
        , @Nullable MaterialButton backButton
        , @Nullable MaterialButton nextButton
        , @Nullable AppCompatEditText nameInput
        , @Nullable AppCompatTextView titleText
        , @Nullable RecyclerView optionsList
        , @Nullable AccountSetupProgressIndicator progressIndicator
        , @Nullable LinearLayoutCompat stepContainer
        , @Nullable TextView subtitleText
        , @Nullable TextView hintText
        , @Nullable AppCompatTextView footerText
    ) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, so no field
        // observers are allocated.
        super(bindingComponent, root, 0);
        this.footerText = footerText;
        this.backButton = backButton;
        this.optionsList = optionsList;
        this.nextButton = nextButton;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.stepContainer = stepContainer;
        this.progressIndicator = progressIndicator;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }
}
