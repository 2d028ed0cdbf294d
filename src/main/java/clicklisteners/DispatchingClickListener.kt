package clicklisteners

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import app.ongo.client.android.R

import navigation.NavTransitions as NavOptionsFactory

import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType


import com.telvora.session.features.immersive_session.fragment.InputNodeFragment
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.features.listview.viewholder.ExpandableNodesViewHolder
import app.session.node.SessionNode

/**
 * Each kind expects particular types in primary, secondary and tertiary, and a mismatch throws
 * ClassCastException only when the view is clicked.
 */
class DispatchingClickListener(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val primary = primary
        when (kind) {
            1 -> {
                val viewModel = primary as ActivityNodeViewModel?
                val fragment = secondary as InputNodeFragment
                val logs = viewModel?.saveActivityLogs()
                // With a null view model or no logs, nothing is added, but the session still
                // advances.
                if (logs != null && logs.isNotEmpty()) {
                    fragment.immersiveSession?.sessionViewModel?.navigationHistory?.addAll(logs)
                }
                // The history is extended before advance() runs.
                fragment.immersiveSession?.advance()
            }

            2 -> {
                val viewModel = primary as ListViewModel
                val item = secondary as SessionNode
                val holder = tertiary as ExpandableNodesViewHolder
                val nodeId = item.id
                with(viewModel.selectedNodes) {
                    // Each click toggles the node, so clicking twice leaves the selection as it
                    // was.
                    if (this.contains(nodeId)) this.remove(nodeId) else this.add(nodeId)
                }
                holder.updateExpansion(item.id, viewModel)
            }

            6 -> {
                val measurement = primary as OGMeasurementType
                val mode = secondary as String?
                val healthData = tertiary as OGHealthData?
                val bundle = bundleOf(
                    "measurementId" to measurement.identifier,
                    "mode" to mode,
                    "healthDataId" to healthData?.objectId
                )
                // Both mode and healthDataId may be null in the bundle, so the destination has to
                // read them as optional.
                view.findNavController()
                    .navigate(
                        R.id.sessionSummaryMeasurementsInput, bundle, NavOptionsFactory.defaultOptions(), null
                    )
            }
        }
    }
}
