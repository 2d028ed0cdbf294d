/*
 * Updates a fragment's views whenever an observed value changes, with kind choosing the fragment
 * type and data shape expected. For the two summary kinds the value is a nullable
 * SessionSummaryState: null shows the loading indicator, EMPTY shows the offline container, and
 * any other state shows the list through a new MultiViewAdapter. For the measurements kind the
 * value is a map, and an empty map keeps the progress bar showing. A kind that disagrees with the
 * target or value fails at the casts with ClassCastException.
 */
package life.ongo.android.app.fragments.session.summary

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvora.session.features.activity_info.MultiViewAdapter
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.adapters.session_summary.EmptySessionSummaryItem
import life.ongo.android.app.adapters.session_summary.SessionSummaryMeasurementsAdapter
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType

// kind: 0 = SessionCompleteV2Fragment, 1 = SessionSummaryFragment, otherwise SessionSummaryMeasurementsFragment
class SessionSummaryObserver(private val target: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                target as SessionSummaryFragment

                value as SessionSummaryState?
                val isDefault = value == EmptySessionSummaryItem.EMPTY
                // For a non-null value this first makes both list and offline container visible;
                // the block below then narrows it to one.
                target.binding.sessionSummaryLoadingIndicator.visibility = if (value == null) View.VISIBLE else View.GONE
                target.binding.sessionSummaryRecyclerView.visibility = if (value != null) View.VISIBLE else View.GONE
                target.binding.sessionSummaryOfflineContainer.visibility = if (value != null) View.VISIBLE else View.GONE

                (target.activity as? OGActivity)?.let {
                    target.binding.sessionSummaryDoneButton.visibility = View.GONE
                } ?: (target.activity as? SessionActivity)?.let {
                    target.binding.sessionSummaryDoneButton.visibility = if (value != null) View.VISIBLE else View.GONE
                }

                if (value != null) {
                    target.binding.sessionSummaryOfflineContainer.visibility = if (isDefault) View.VISIBLE else View.GONE
                    target.binding.sessionSummaryRecyclerView.visibility = if (!isDefault) View.VISIBLE else View.GONE
                    // The adapter is rebuilt on every non-EMPTY update and cleared for EMPTY, so
                    // old rows do not linger.
                    target.binding.sessionSummaryRecyclerView.adapter = if (!isDefault) {
                        MultiViewAdapter(
                            item = value,
                            origin = target
                        )
                    } else null
                }
            }

            0 -> {
                target as SessionCompleteV2Fragment
                value as SessionSummaryState?
                val isDefault = value == EmptySessionSummaryItem.EMPTY
                target.binding.sessionSummaryLoadingIndicator.visibility = if (value == null) View.VISIBLE else View.GONE
                target.binding.sessionSummaryRecyclerView.visibility = if (value != null) View.VISIBLE else View.GONE
                target.binding.sessionSummaryOfflineContainer.visibility = if (value != null) View.VISIBLE else View.GONE

                if (value != null) {
                    target.binding.sessionSummaryOfflineContainer.visibility = if (isDefault) View.VISIBLE else View.GONE
                    target.binding.sessionSummaryRecyclerView.visibility = if (!isDefault) View.VISIBLE else View.GONE
                    // Unlike kind 1, the button here ignores the host activity; a null value
                    // leaves its visibility as it was.
                    target.binding.sessionSummaryDoneButton.visibility = if (!isDefault) View.VISIBLE else View.GONE
                    target.binding.sessionSummaryRecyclerView.adapter = if (!isDefault) {
                        MultiViewAdapter(
                            item = value,
                            origin = target
                        )
                    } else null
                }
            }

            else -> {
                target as SessionSummaryMeasurementsFragment
                value as Map<*, *>
                // Exactly one of list and progress bar is visible; e.g. an empty map shows only
                // the progress bar and keeps the old adapter.
                target.binding.sessionSummaryMeasurementsFragmentRecyclerView.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                target.binding.sessionSummaryMeasurementsProgressBar.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE

                if (value.isNotEmpty()) {
                    target.binding.sessionSummaryMeasurementsFragmentRecyclerView.adapter = SessionSummaryMeasurementsAdapter(
                        data = value as Map<OGMeasurementType, OGHealthData?>,
                        editable = true
                    )
                }
            }
        }
    }
}
