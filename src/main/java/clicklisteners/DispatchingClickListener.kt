/*
 * Handles a click by branching on the integer kind and casting the three loosely typed arguments
 * to the types that branch expects, so a mismatched kind and argument set fails with a
 * ClassCastException only when clicked. The branches advance an immersive session, toggle node
 * selection in a list, report a profile deep link, open the measurement input screen, or apply
 * picker values to a treadmill input fragment.
 */
package clicklisteners

import android.view.View
import android.widget.NumberPicker
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.view.ClickableMarker
import life.ongo.android.app.view.PickerDialog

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

import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineType

/**
 * The payload properties are stored as Any? and interpreted only inside onClick, so each kind must
 * be constructed with matching argument types.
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
                // Logs are saved only when a view model was supplied; with a null view model the
                // session still advances.
                val logs = viewModel?.saveActivityLogs()
                if (logs != null && logs.isNotEmpty()) {
                    // History is extended before advance, so the saved logs are already in place
                    // when the session moves on; an empty list adds nothing.
                    fragment.immersiveSession?.sessionViewModel?.navigationHistory?.addAll(logs)
                }
                fragment.immersiveSession?.advance()
            }

            2 -> {
                val viewModel = primary as ListViewModel
                val item = secondary as SessionNode
                val holder = tertiary as ExpandableNodesViewHolder
                val nodeId = item.id
                with(viewModel.selectedNodes) {
                    // Toggles membership: a selected node id is removed and an unselected one is
                    // added.
                    if (this.contains(nodeId)) this.remove(nodeId) else this.add(nodeId)
                }
                // The holder redraws from the updated selection, so this must run after the
                // toggle.
                holder.updateExpansion(item.id, viewModel)
            }

            5 -> {
                val id = primary as String?
                val holder = secondary as ProfileCompleteViewHolder
                val deepLink = tertiary as String

                // A null id is reported as an empty string, so the event is still tracked.
                AnalyticsTracker.trackEvent(
                    "profile-activity-selected",
                    mapOf(
                        "activity_type" to OGProfileTimelineType.TRACK_COMPLETE,
                        "id" to (id ?: "")
                    )
                )
                holder.actionListener?.didClickDeepLink(deepLink)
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
                // mode and healthDataId may be null and are passed through the bundle as they are.
                view.findNavController()
                    .navigate(
                        R.id.sessionSummaryMeasurementsInput, bundle, NavOptionsFactory.defaultOptions(), null
                    )
            }

            7 -> {
                val dialog = primary as PickerDialog
                val minutePicker = secondary as NumberPicker
                val hundredthsPicker = tertiary as NumberPicker
                (dialog.owner as ClickableMarker?)?.let {
                    val minutes = minutePicker.value
                    val hundredths = hundredthsPicker.value
                    val fragment = it as TreadmillInputFragment
                    fragment.pendingTime = Pair(minutes, hundredths)
                    fragment.updateConfirmButton()
                    // The second picker holds hundredths, so picker values 5 and 25 give 5.25.
                    val distance = hundredths / 100.0 + minutes
                    // Convert the picked distance (miles or kilometres) to metres
                    val meters = when (UnitConversionUtil.currentSystem) {
                        UnitMeasurementSystem.Imperial -> distance / 0.0001893939393939394 / 3.28084
                        // For example 5.25 km becomes 5250.0 m.
                        UnitMeasurementSystem.Metric -> distance * 1000.0
                    }
                    fragment.treadmillDistance = meters
                    // Two tabs and a check mark follow the formatted distance in the field.
                    val text = UnitConversionUtil.formatDistance(meters, false) + " \t\t\u2713"
                    val color = fragment.requireContext().getColor(R.color.white)
                    fragment.binding.latitudeEditText.setText(text)
                    fragment.binding.latitudeEditText.setTextColor(color)
                }
                dialog.dismiss()
            }
            else -> {
                // Any kind other than 1, 2, 5, 6 or 7 is treated as a minutes-and-seconds picker.
                val dialog = primary as PickerDialog
                val minutePicker = secondary as NumberPicker
                val secondsPicker = tertiary as NumberPicker
                (dialog.owner as ClickableMarker?)?.let {
                    val minutes = minutePicker.value
                    val seconds = secondsPicker.value
                    (it as TreadmillInputFragment).setDisplayedTime(minutes, seconds)
                }
                dialog.dismiss()
            }
        }
    }
}
