package life.ongo.android.app.fragments.library

import kotlin.jvm.internal.Ref

private class ProgramResetUndoAction(private val isUndo: Ref.BooleanRef, private val fragment: ProgramResetDialogFragment) : () -> Unit {
    override fun invoke() {
        // Marks the undo as done for whoever holds this BooleanRef.
        isUndo.element = true
        val viewModel = fragment.viewModel

        val liveData = viewModel.programPreviewLiveData
        // With no preview value, updateData is null and nothing is restored.
        val updateData = liveData.value?.also {
            // return track completions
            it.trackCompletions = viewModel.trackCompletions

            // return iterations
            it.currentIteration = viewModel.currentIteration?.toInt() ?: 0

            // return edited track
            it.programTrack = viewModel.programTrack
        }

        // rewind our changes
        val progressResetLiveData = viewModel.progressResetLiveData
        kotlin.reflect.jvm.internal.calls.c_2.A(progressResetLiveData, viewModel.trackCompletions.isNullOrEmpty())

        kotlin.reflect.jvm.internal.calls.c_2.A(liveData, updateData)
        fragment.viewModel.favorite = false

        // The cast throws unless the listener is a ProgramPreviewFragment.
        val listener = fragment.listener as ProgramPreviewFragment
        listener.resultState = null
    }
}
