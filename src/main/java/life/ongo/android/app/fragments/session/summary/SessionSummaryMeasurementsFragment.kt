/*
 * Shows a list of session measurements using the view model from the application component's
 * sessionSummaryViewModelProvider. It observes measurementsLiveData with a SessionSummaryObserver
 * tagged 2. It then asks the view model to load measurements keyed by the session objectId taken
 * from summaryLiveData.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ProgressListBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

class SessionSummaryMeasurementsFragment : Fragment() {
    companion object {
        const val defaultCode = 0
    }
    lateinit var sessionSummaryViewModel: SessionSummaryViewModel
    lateinit var binding: ProgressListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sessionSummaryViewModel = OGApplication.ogComponent.sessionSummaryViewModelProvider
            .get()
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_session_summary_measurements,
                container,
                false
            )
        binding.listRecycler.setHasFixedSize(false)
        binding.listRecycler.layoutManager = LinearLayoutManager(context)

        sessionSummaryViewModel.measurementsLiveData.observe(
            viewLifecycleOwner,
            SessionSummaryObserver(
                this,
                2
            )
        )

        // summaryLiveData is read once, at view creation. If it holds no summary or no session
        // yet, the load runs with an empty string instead of waiting for a value.
        val coachId: String = sessionSummaryViewModel.summaryLiveData.value?.session?.objectId ?: ""
        sessionSummaryViewModel.loadMeasurements(coachId)

        return binding.root
    }

    /**
     * Only hides the toolbar logo, and only when the host is an OGActivity; other hosts are left
     * as they are.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.setToolbarLogoVisible(false)
    }
}
