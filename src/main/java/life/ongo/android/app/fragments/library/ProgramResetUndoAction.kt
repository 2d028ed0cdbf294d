package life.ongo.android.app.fragments.library

import kotlin.jvm.internal.Ref
import life.ongo.android.app.extensions.update

internal class ProgramResetUndoAction(private val isUndo: Ref.BooleanRef, private val fragment: ProgramResetDialogFragment) : () -> Unit {
    override fun invoke() {
        // Marks the undo as done for whoever holds this BooleanRef.
        isUndo.element = true
        val viewModel = fragment.viewModel

        val liveData = viewModel.programPreviewLiveData
        // With no preview value, updateData is null and nothing is restored.
        val updateData = liveData.value?.also {
            // return track completions
            it.completedSessions = viewModel.trackCompletions

            // return iterations
            it.swipeIndex = viewModel.currentIteration?.toInt() ?: 0

            // return edited track
            it.flags = viewModel.programTrack
        }

        // rewind our changes
        val progressResetLiveData = viewModel.progressResetLiveData
        progressResetLiveData.update(viewModel.trackCompletions.isNullOrEmpty())

        liveData.update(updateData)
        fragment.viewModel.isFavorite = false

        // A dialog the fragment manager recreated has no listener, and nothing is cleared.
        val listener = fragment.listener as? ProgramPreviewFragment
        listener?.pendingResetTask = null
    }
}
