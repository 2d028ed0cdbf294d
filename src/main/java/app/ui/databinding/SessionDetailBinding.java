/*
 * Holds typed references to a session detail layout's views, including an embedded audio-runner
 * binding. It also exposes the same objects a second time under the run tracker's id names. The
 * constructor stores every argument as given, null included, and fills each alias from the
 * matching argument, so writing to a view through either name acts on the same view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telvora.android.ui.input.OGSessionInput;

/**
 * Abstract: a subclass supplies the views and the binding logic.
 */
public abstract class SessionDetailBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final AppCompatImageButton deleteButton;
    @Nullable
    public final AppCompatTextView dateText;
    @Nullable
    public final AppCompatTextView durationText;
    @Nullable
    public final LinearLayoutCompat actionsRow;
    @Nullable
    public final AppCompatImageView coverImage;
    @Nullable
    public final AppCompatImageButton shareButton;
    /**
     * notesInput and titleInput have no run tracker alias, and neither do rootLayout, deleteButton
     * or statusText.
     */
    public final OGSessionInput notesInput;
    public final OGSessionInput titleInput;
    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final FragmentContainerView fragmentContainer;
    @Nullable
    public final ConstraintLayout contentLayout;
    /**
     * This is a child binding, not a view; its own views are reached through it.
     */
    @Nullable
    public final IncludeAudioRunnerBinding mediaPlayer;
    public final AppCompatTextView statusText;
    @Nullable
    public final ConstraintLayout rootLayout;

    /** The run tracker's views by their ids, as its v2 screen reads them. */
    public final IncludeAudioRunnerBinding runTrackerV2GuidedAudio;
    public final FragmentContainerView runTrackerV2MapContainer;
    public final AppCompatImageView runTrackerActiveImageView;
    public final ProgressBar runTrackerV2Progress;
    public final LinearLayoutCompat runTrackerV2MetricsContainer;
    public final AppCompatImageButton runTrackerV2Next;
    public final ConstraintLayout runTrackerV2ShadeContainer;
    public final AppCompatTextView runTrackerV2GetReadyTitle;
    public final AppCompatTextView runTrackerV2GetReadyTime;

    /**
     * Parameters are positional and come in a different order from the fields, and none is checked
     * for null.
     */
    public SessionDetailBinding(final Object _bindingComponent, final View _root, final ConstraintLayout rootLayout, final AppCompatImageView coverImage, final OGSessionInput titleInput, final AppCompatTextView dateText, final AppCompatTextView durationText, final IncludeAudioRunnerBinding mediaPlayer, final FragmentContainerView fragmentContainer, final LinearLayoutCompat actionsRow, final AppCompatImageButton shareButton, final OGSessionInput notesInput, final AppCompatImageButton deleteButton, final ProgressBar progressBar, final ConstraintLayout contentLayout, final AppCompatTextView statusText) {
        // 包含一个被观察的字段：嵌入的音频布局
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleInput = titleInput;
        this.dateText = dateText;
        this.durationText = durationText;
        this.mediaPlayer = mediaPlayer;
        this.fragmentContainer = fragmentContainer;
        this.actionsRow = actionsRow;
        this.shareButton = shareButton;
        this.notesInput = notesInput;
        this.deleteButton = deleteButton;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        // Alias pairs: guided audio is mediaPlayer, map container is fragmentContainer, active
        // image is coverImage, progress is progressBar, metrics container is actionsRow, next is
        // shareButton and shade container is contentLayout.
        this.runTrackerV2GuidedAudio = mediaPlayer;
        this.runTrackerV2MapContainer = fragmentContainer;
        this.runTrackerActiveImageView = coverImage;
        this.runTrackerV2Progress = progressBar;
        this.runTrackerV2MetricsContainer = actionsRow;
        this.runTrackerV2Next = shareButton;
        this.runTrackerV2ShadeContainer = contentLayout;
        // The get-ready title and time reuse durationText and dateText.
        this.runTrackerV2GetReadyTitle = durationText;
        this.runTrackerV2GetReadyTime = dateText;
    }
}
