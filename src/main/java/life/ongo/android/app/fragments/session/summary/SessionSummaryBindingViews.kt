package life.ongo.android.app.fragments.session.summary

import app.ui.databinding.AbstractSessionSummaryItemBinding
import app.ui.databinding.AbstractSettingsFormBinding
import app.ui.databinding.AbstractVideoPlayerBinding
import app.ui.databinding.ProgressListBinding
import app.ui.databinding.SessionNotesBaseBinding
import app.ui.databinding.SessionSummaryBinding2

/*
 * The views of the session summary's bindings under the names of their ids in the layouts, as the
 * summary screens read them; the binding classes hold them under shorter names.
 */

// fragment_session_summary
val SessionSummaryBinding2.sessionSummaryRecyclerView get() = summaryRecycler
val SessionSummaryBinding2.sessionSummaryLoadingIndicator get() = loadingIndicator
val SessionSummaryBinding2.sessionSummaryOfflineContainer get() = offlineContainer
val SessionSummaryBinding2.sessionSummaryDoneButton get() = doneButton

// fragment_session_summary_notes
val SessionNotesBaseBinding.sessionSummaryNotesEditText get() = notesEditText

// fragment_session_summary_measurements
val ProgressListBinding.sessionSummaryMeasurementsFragmentRecyclerView get() = listRecycler
val ProgressListBinding.sessionSummaryMeasurementsProgressBar get() = loadingIndicator

// view_session_summary_measurement_item
val AbstractSessionSummaryItemBinding.sessionSummaryMeasurementItemChevron get() = chevronView
val AbstractSessionSummaryItemBinding.sessionSummaryMeasurementItemValue get() = valueView

// dialog_measurement_input
val AbstractSettingsFormBinding.dialogMeasurementCancelButton get() = primaryButton
val AbstractSettingsFormBinding.dialogMeasurementDoneButton get() = secondaryButton
val AbstractSettingsFormBinding.dialogMeasurementUnitContainer get() = container

// fragment_session_summary_progress_media
val AbstractVideoPlayerBinding.sessionSummaryProgressMediaImage get() = imageView
val AbstractVideoPlayerBinding.sessionSummaryProgressMediaProgressBar get() = progressBar
