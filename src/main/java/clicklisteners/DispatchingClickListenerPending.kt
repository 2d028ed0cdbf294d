package clicklisteners

import android.view.View
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.ongo.client.android.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import navoptions.NavOptionsFactory
import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.view.ClickableMarker
import life.ongo.android.app.view.PickerDialog

/*
 * The app's kinds of clicklisteners.DispatchingClickListener whose screens are not in the build yet (5: the
 * profile timeline's completed session; 7 and the rest: the run tracker's treadmill distance and time pickers), moved here unchanged: each goes
 * back into DispatchingClickListener's when as its screen joins the build.
 */
class DispatchingClickListenerPending(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val primary = primary
        when (kind) {
            5 -> {
                val id = primary as String?
                val holder = secondary as ProfileCompleteViewHolder
                val deepLink = tertiary as String

                // A null id is logged as an empty string. The event is sent even when no action
                // listener is set.
                AnalyticsTracker.trackEvent(
                    "profile-activity-selected",
                    mapOf(
                        "activity_type" to OGProfileTimelineType.TRACK_COMPLETE,
                        "id" to (id ?: "")
                    )
                )
                holder.actionListener?.didClickDeepLink(deepLink)
            }
            7 -> {
                val dialog = primary as PickerDialog
                val minutePicker = secondary as NumberPicker
                val hundredthsPicker = tertiary as NumberPicker
                (dialog.owner as ClickableMarker?)?.let {
                    val minutes = minutePicker.value
                    val hundredths = hundredthsPicker.value
                    val fragment = it as TreadmillInputFragment
                    fragment.distanceSelection = Pair(minutes, hundredths)
                    // This call runs before distanceMeters is assigned below.
                    fragment.onInputChanged()
                    // For example, pickers at 3 and 25 give 3.25.
                    val distance = hundredths / 100.0 + minutes
                    // Convert the picked distance (miles or kilometres) to metres
                    val meters = when (UnitConversionUtil.currentSystem) {
                        // For example, 1.5 miles gives about 2414 metres.
                        UnitMeasurementSystem.Imperial -> distance / 0.0001893939393939394 / 3.28084
                        // For example, 1.5 km gives 1500 metres.
                        UnitMeasurementSystem.Metric -> distance * 1000.0
                    }
                    fragment.distanceMeters = meters
                    // The formatted distance is followed by two tabs and a check mark.
                    val text = UnitConversionUtil.formatDistance(meters, false) + " \t\t\u2713"
                    val color = fragment.requireContext().getColor(R.color.white)
                    fragment.binding.distanceField.setText(text)
                    fragment.binding.distanceField.setTextColor(color)
                }
                dialog.dismiss()
            }
            else -> {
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
