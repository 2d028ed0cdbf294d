/*
 * Holds typed references to an onboarding input screen's views, plus a few boxed state values that
 * the share screen reads and writes through getters and setters. Each setter stores its value and
 * then calls invalidateAll, so any change reruns whatever full rebind the concrete subclass
 * defines. The getters return the stored object as it is, null included.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

public abstract class OnboardingInputBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final ImageView backImage;
    @Nullable
    public final AppCompatButton leftButton;
    @Nullable
    public final AppCompatButton rightButton;
    @Nullable
    public final ImageView doneImage;
    @Nullable
    public final EditText firstInput;
    @Nullable
    public final ImageView helpImage;
    @Nullable
    public final ImageView nextImage;
    @Nullable
    public final EditText secondInput;
    @Nullable
    public final MaterialButton submitButton;
    @Nullable
    public final TextView captionText;
    @Nullable
    public final EditText thirdInput;
    @Nullable
    public final LinearLayout optionsContainer;
    @Nullable
    public final LinearLayout pickerContainer;
    @Nullable
    public final ImageButton closeButton;
    /**
     * This field stores the post type; getPostType and setPostType read and write it.
     */
    public Integer mHeightValue;
    /**
     * Backs getNoMediaVisible and setNoMediaVisible.
     */
    public Boolean mImperialUnit;
    /**
     * No setter in this class writes this field; setLoading is left to a subclass.
     */
    public Boolean mIsLoading;

    /**
     * All fourteen views are stored as given, null included, and the parameter order differs from
     * the field order.
     */
    public OnboardingInputBinding(@Nullable Object bindingComponent, @NonNull View root
        , @Nullable ImageView backImage
        , @Nullable ImageView nextImage
        , @Nullable ImageView doneImage
        , @Nullable ImageButton closeButton
        , @Nullable LinearLayout optionsContainer
        , @Nullable AppCompatButton leftButton
        , @Nullable AppCompatButton rightButton
        , @Nullable ImageView helpImage
        , @Nullable LinearLayout pickerContainer
        , @Nullable MaterialButton submitButton
        , @Nullable EditText firstInput
        , @Nullable EditText secondInput
        , @Nullable TextView captionText
        , @Nullable EditText thirdInput
    ) {
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.doneImage = doneImage;
        this.firstInput = firstInput;
        this.helpImage = helpImage;
        this.nextImage = nextImage;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.captionText = captionText;
        this.thirdInput = thirdInput;
        this.optionsContainer = optionsContainer;
        this.pickerContainer = pickerContainer;
        this.closeButton = closeButton;
    }
    public abstract void setLoading(@Nullable Boolean IsLoading);

    // The share screen's variables: the post type (1 a post, 2 a question: which inputs show) and
    // whether the no-media mark shows.
    public Integer getPostType() { return mHeightValue; }
    /**
     * invalidateAll is called even when the new value equals the current one, so setting the same
     * value again still triggers a full rebind.
     */
    public void setPostType(Integer postType) { mHeightValue = postType; invalidateAll(); }
    public Boolean getNoMediaVisible() { return mImperialUnit; }
    public void setNoMediaVisible(Boolean visible) { mImperialUnit = visible; invalidateAll(); }
    // The share screen's counter: the characters the question title has left.
    public Integer mRemaining;
    public Integer getRemaining() { return mRemaining; }
    /**
     * For example, setRemaining(12) stores 12 and invalidates everything, after which getRemaining
     * returns 12; before any call it returns null.
     */
    public void setRemaining(Integer remaining) { mRemaining = remaining; invalidateAll(); }
}
