/*
 * Shows a dialog where the user types one measurement value, in imperial or metric units, and
 * saves it. On view creation it reads the navigation args and loads the measurement type, plus the
 * stored health record when one is given, on an IO coroutine. It then switches to the main thread
 * to bind the label, the unit labels, the toggle and the Done handler. Done turns the typed number
 * into a metric value, creates or updates a measurement through the session summary view model
 * depending on the mode arg, then hides the keyboard and dismisses.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.network.NetworkHelper
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractSettingsFormBinding
import com.telvora.core.unit_system.UnitMeasurementSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel
import life.ongo.android.app.viewmodels.SessionSummaryViewModel
import life.ongo.android.app.extensions.hideKeyboard

class MeasurementsInputFragment : DialogFragment() {
    private lateinit var measurementsViewModel: MeasurementsInputViewModel
    private lateinit var sessionSummaryViewModel: SessionSummaryViewModel
    private lateinit var binding: AbstractSettingsFormBinding
    private val args: MeasurementsInputFragmentArgs by navArgs()
    /**
     * Only used to turn a stored value back into text for the input field in update mode.
     */
    private val unitFormatter = NetworkHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ogComponent = OGApplication.ogComponent
        measurementsViewModel = ogComponent.measurementsViewModelProvider.get()
        sessionSummaryViewModel = ogComponent.userViewModelProvider.get()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_measurement_input,
            container,
            false
        )

        binding.dialogMeasurementCancelButton.setOnClickListener(SummaryActionClickListener(this, 0))

        lifecycleScope.launch(Dispatchers.IO) {
            // Without a measurement id the coroutine ends here, so no labels, handlers or buttons
            // are set up.
            val measurementId = args.measurementId ?: return@launch

            // Started before the measurement flow is collected because the update path and the
            // prefill below read measurementsViewModel.healthData.
            args.healthDataId?.let { healthId ->
                measurementsViewModel.loadHealthData(healthId)
            }
            // Collected inside lifecycleScope, so collection stops when the fragment's lifecycle
            // is destroyed; each non-null emission rebinds the whole form.
            measurementsViewModel.loadMeasurementType(measurementId).filterNotNull().onEach { measurement ->
                withContext(Dispatchers.Main) {
                    binding.labelText.text = measurement.name
                    binding.labelText.visibility = View.VISIBLE

                    val colorInactive = ContextCompat.getColor(
                        requireContext(),
                        R.color.black_25a
                    )
                    val colorActive = ContextCompat.getColor(requireContext(), R.color.black)

                    val isImperial = UnitConversionUtil.currentSystem == UnitMeasurementSystem.Imperial
                    val imperialColor = if (isImperial) colorActive else colorInactive
                    val metricColor = if (!isImperial) colorActive else colorInactive

                    // Either hint may be null, which leaves the matching label empty.
                    val hints = measurement.uiHints
                    binding.helperText.text = hints?.imperial?.label
                    binding.helperText.setTextColor(imperialColor)

                    binding.errorText.text = hints?.metric?.label
                    binding.errorText.setTextColor(metricColor)

                    // The toggle starts from the app-wide unit system, with checked meaning
                    // imperial; the Done handler reads the toggle, not the system, so the user can
                    // override it per entry.
                    binding.toggleSwitch.isChecked = isImperial
                    binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                        binding.helperText.setTextColor(if (isChecked) colorActive else colorInactive)
                        binding.errorText.setTextColor(if (isChecked) colorInactive else colorActive)
                    }

                    val isLength = measurement.unitClass == "length"
                    val isMass = measurement.unitClass == "mass"

                    binding.dialogMeasurementDoneButton.setOnClickListener {
                        // Blank or non-numeric input becomes 0.0 and is still saved.
                        val inputValue = binding.inputField.text.toString().toDoubleOrNull() ?: 0.0
                        // Imperial input is converted to metric (inches to meters, pounds to kilograms);
                        // metric length is entered in centimeters
                        val savedMetricValue = when {
                            // Example: 70 typed with imperial on gives 70 × 0.0254 ≈ 1.778 metres.
                            binding.toggleSwitch.isChecked && isLength -> {
                                inputValue * 0.025399999187200026
                            }
                            binding.toggleSwitch.isChecked && isMass -> {
                                // Example: 150 lb gives about 68.04 kg.
                                inputValue * 0.4535924
                            }
                            !binding.toggleSwitch.isChecked && isLength -> {
                                // Example: 180 cm gives 1.8.
                                inputValue / 100
                            }
                            !binding.toggleSwitch.isChecked && isMass -> {
                                // Metric mass is passed through unchanged.
                                inputValue
                            }
                            else -> 0.0
                        }

                        // Any mode other than create or update saves nothing, but the dialog is
                        // still dismissed below.
                        when (args.mode) {
                            "create" -> sessionSummaryViewModel.createMeasurement(measurement, savedMetricValue)
                            "update" -> {
                                val healthData = measurementsViewModel.healthData
                                // In update mode with no loaded record, nothing is saved.
                                if (healthData != null) {
                                    sessionSummaryViewModel.updateMeasurementData(healthData, savedMetricValue)
                                }
                            }
                        }

                        this@MeasurementsInputFragment.hideKeyboard()
                        dismiss()
                    }

                    // The input is prefilled only when updating an existing record.
                    val savedValue = if (args.mode == "update") {
                        measurementsViewModel.healthData?.value
                    } else null

                    if (savedValue != null) {
                        // Unit classes other than length and mass clear the field to an empty
                        // string.
                        val formattedValue = when {
                            isLength -> unitFormatter.formatLength(savedValue)
                            isMass -> unitFormatter.formatWeight(savedValue)
                            else -> ""
                        }
                        binding.inputField.setText(formattedValue)
                    }

                    // Shown only after every listener above has been attached.
                    binding.dialogMeasurementCancelButton.visibility = View.VISIBLE
                    binding.dialogMeasurementUnitContainer.visibility = View.VISIBLE
                    binding.dialogMeasurementDoneButton.visibility = View.VISIBLE
                }
            }.collect()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog window to the full display width, with height wrapping its content;
        // done here because the dialog's window exists once the dialog is shown.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val UNSET_VALUE = 0
    }
}
