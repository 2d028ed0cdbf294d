/*
 * One observer class serves two LiveData streams, and the index given at construction picks the
 * branch. Index 0 takes a Boolean loading flag and switches the spinner against the list and start
 * button. Any other index takes a ProgramPreviewState. An empty state shows the offline view. Any
 * other state sets the button label, may jump straight to a session, and binds the list adapter
 * and start button click handler.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import ui.holders.MultiClickListener
import program.preview.ProgramPreviewAdapter
import program.preview.ProgramPreviewEmpty
import program.preview.ProgramPreviewState

class ProgramPreviewObserver(private val fragment: ProgramPreviewFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The cast must match the stream: index 0 must receive a Boolean and any other index a
        // ProgramPreviewState, or the cast throws ClassCastException.
        when (index) {
            0 -> {
                (t as Boolean).let {
                    // While loading, only the indicator shows; once loading ends, the list and
                    // start button return.
                    fragment.binding().programPreviewLoadingIndicator.visibility =
                        if (it) View.VISIBLE else View.GONE
                    fragment.binding().programPreviewRecyclerView.visibility =
                        if (!it) View.VISIBLE else View.GONE
                    fragment.binding().programPreviewStartButton.visibility =
                        if (!it) View.VISIBLE else View.GONE
                }
            }

            else -> {
                (t as ProgramPreviewState?)?.let {
                    // ProgramPreviewEmpty is compared by equality; it shows the offline container
                    // and clears the list instead of binding it.
                    if (it == ProgramPreviewEmpty) {
                        fragment.binding().programPreviewOfflineContainer.visibility = View.VISIBLE
                        fragment.binding().programPreviewRecyclerView.adapter = null
                        fragment.binding().programPreviewStartButton.visibility = View.GONE
                    } else {
                        fragment.activity?.invalidateOptionsMenu()
                        // When flags is null the button keeps whatever text it already had.
                        it.flags?.let { flags ->
                            fragment.binding().programPreviewStartButton.setText(
                                when {
                                    flags.shouldRedirect -> R.string.program_preview_resume_session
                                    !flags.isCompleted -> R.string.program_preview_start_program
                                    flags.isCourseStarted && flags.isCourseCompleted -> R.string.program_preview_start_over
                                    flags.isCourseStarted -> R.string.program_preview_next_session
                                    else -> R.string.program_preview_start_session
                                }
                            )
                        }

                        // A null or blank goSessionId skips the redirect, and the preview is shown
                        // normally.
                        val goSessionId = it.track?.goSessionId
                        if (!goSessionId.isNullOrBlank()) {
                            // Popping up to the program preview inclusively removes it from the
                            // back stack, so Back from the session preview does not return here.
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.homeProgramPreviewFragment, true)
                                .build()
                            val arguments = Bundle().apply {
                                // trackId comes from this fragment's own arguments; sessionId is
                                // the track's goSessionId.
                                putString("trackId", fragment.args.trackId)
                                putString("sessionId", goSessionId)
                                putBoolean("isSingle", true)
                            }
                            fragment.findNavController().navigate(
                                R.id.homeSessionPreviewFragment,
                                arguments,
                                navOptions,
                                null
                            )
                        }

                        // The adapter is rebuilt for every new state, and the fragment receives
                        // its item callbacks.
                        fragment.binding().programPreviewRecyclerView.adapter = ProgramPreviewAdapter(it, fragment.args.isExpert).apply {
                            this.fragmentListener = fragment
                        }
                        fragment.binding().programPreviewStartButton.visibility = View.VISIBLE
                        // A new listener is installed on each update, so the button always acts on
                        // the latest state.
                        fragment.binding().programPreviewStartButton.setOnClickListener(MultiClickListener(fragment, it, 8))
                    }
                }
            }
        }
    }
}
