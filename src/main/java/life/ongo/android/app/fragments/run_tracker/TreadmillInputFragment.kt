/*
 * Collects a treadmill run's distance and duration on a two-field form before submission. Both
 * fields are tap targets with the soft keyboard suppressed; taps go to TreadmillInputClickListener
 * with codes 0 (distance) and 1 (duration), and submit uses code 2. The duration is prefilled from
 * the elapsed seconds of the presenter passed in the navigation arguments. Each setter stores the
 * picked pair, writes the value in white with a check mark, and re-evaluates whether submit is
 * enabled.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import app.ui.databinding.TwoFieldFormBaseBinding

import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.view.ClickableMarker

class TreadmillInputFragment : Fragment(), ClickableMarker {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: TwoFieldFormBaseBinding

    val args: TreadmillInputFragmentArgs by navArgs()

    /**
     * The pair (-1, -1) means nothing picked yet. selectedTime holds minutes and seconds of
     * duration, and pendingTime holds the whole and hundredths parts of distance.
     */
    var selectedTime = Pair(-1, -1)
    var pendingTime = Pair(-1, -1)
    var treadmillDuration = -1.0
    var treadmillDistance = -1.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_run_treadmill_input, container, false
        )

        binding.latitudeEditText.setOnClickListener(TreadmillInputClickListener(
            this,
            0
        ))
        // With the keyboard suppressed, a value can only come from the click listener.
        binding.latitudeEditText.run { showSoftInputOnFocus = false }
        binding.longitudeEditText.setOnClickListener(TreadmillInputClickListener(
            this,
            1
        ))
        binding.longitudeEditText.run { showSoftInputOnFocus = false }
        binding.submitButton.setOnClickListener(TreadmillInputClickListener(
            this,
            2
        ))

        // duration text
        val totalSeconds: Int = args.presenter.secondsElapsed.toInt()
        // A value such as 125 seconds prefills 2 minutes 5 seconds. Zero leaves the duration
        // unset, so submit stays disabled.
        if (totalSeconds > 0) {
            setDisplayedTime(totalSeconds / 60, totalSeconds % 60)
        }

        return binding.root
    }

    fun setDisplayedTime(m: Int, s: Int) {
        selectedTime = Pair(m, s)
        updateConfirmButton()
        // The duration is kept as total seconds; 2 min 5 s gives 125.0.
        treadmillDuration = (m * 60 + s).toDouble()
        var durationString = UnitConversionUtil.formatPaceMinutes(treadmillDuration)
        durationString += " \t\t\u2713"
        val highlightColor = requireContext().getColor(R.color.white)
        binding.longitudeEditText.setText(durationString)
        binding.longitudeEditText.setTextColor(highlightColor)
    }

    /**
     * The distance picked (mode 0 of PickerDialog): a whole part and hundredths in the unit system's
     * distance (km or mi), kept in meters as the tracker saves it.
     */
    fun setDisplayedDistance(major: Int, minor: Int) {
        pendingTime = Pair(major, minor)
        updateConfirmButton()
        // For 5 and 25 this gives 5.25 display units, divided by the display value of one stored
        // unit to get back the unit toDisplayDistance converts from.
        treadmillDistance = (major + minor / 100.0) / UnitConversionUtil.toDisplayDistance(1.0)
        val distanceString = String.format("%d.%02d %s", major, minor, UnitConversionUtil.distanceUnitLabel()) + " \t\t\u2713"
        binding.latitudeEditText.setText(distanceString)
        binding.latitudeEditText.setTextColor(requireContext().getColor(R.color.white))
    }

    /**
     * Submit is enabled only once both duration and distance have left the (-1, -1) value.
     */
    fun updateConfirmButton() {
        binding.submitButton.isEnabled =
            (selectedTime != Pair(-1, -1) && pendingTime != Pair(-1, -1))
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("run-tracker-treadmill-input", null)
    }
}
