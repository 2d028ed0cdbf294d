package app.ui.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the audio runner include (include_audio_runner). The root row is audioContainer.
 */
public abstract class IncludeAudioRunnerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat audioContainer;

    @NonNull
    public final LinearLayoutCompat seekContainer;

    @NonNull
    public final AppCompatImageView audioImage;

    @NonNull
    public final AppCompatImageView playPauseButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView elapsedText;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView audioSubtitle;

    @NonNull
    public final AppCompatTextView audioTitle;

    public IncludeAudioRunnerBinding(Object _bindingComponent, View _root,
            LinearLayoutCompat audioContainer, LinearLayoutCompat seekContainer,
            AppCompatImageView audioImage, AppCompatImageView playPauseButton, SeekBar seekBar,
            AppCompatTextView elapsedText, AppCompatTextView durationText,
            AppCompatTextView audioSubtitle, AppCompatTextView audioTitle) {
        super(_bindingComponent, _root, 0);
        this.audioContainer = audioContainer;
        this.seekContainer = seekContainer;
        this.audioImage = audioImage;
        this.playPauseButton = playPauseButton;
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.audioSubtitle = audioSubtitle;
        this.audioTitle = audioTitle;
    }
}
