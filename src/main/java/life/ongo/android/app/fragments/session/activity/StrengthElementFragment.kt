/*
 * Shows a strength exercise element by reusing an account-form binding as reps, RPE and weight
 * inputs, with the unit system held in one shared companion field. updateControls wires listeners
 * and input filters, shows the layouts for enabled capture metrics and fills their defaults, then
 * overrides those with any state the host session view model kept for this elementId. The public
 * helpers change the fields and the view as input changes. onSaveInstanceState writes the positive
 * values back to that view model, and onResume reapplies the unit labels.
 */
package life.ongo.android.app.fragments.session.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import app.ui.databinding.AccountFormBinding
import util.CountFormatter
import inputfilters.DecimalRangeInputFilter
import inputfilters.DecimalDigitsInputFilter
import java.util.Locale
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.onboarding.OnboardingCheckedChangeListener
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.models.api.session.OGActivityMetric
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.UnitConversionUtil
import kotlinx.coroutines.Dispatchers
import life.ongo.android.app.extensions.hideKeyboard
import com.google.android.exoplayer2.ExoPlayer
import androidx.databinding.ViewDataBinding

class StrengthElementFragment : BaseElementFragment<AccountFormBinding>() {

    lateinit var sessionDataRepository: SessionDataRepository

    var exoPlayer: ExoPlayer? = null
    override fun getPlayer(): ExoPlayer? = exoPlayer

    /**
     * Set only by bindViews; createBinding and every method reading it throw
     * UninitializedPropertyAccessException if called before bindViews has run.
     */
    lateinit var binding: AccountFormBinding

    override fun bindViews(binding: ViewDataBinding) {
        this.binding = binding as AccountFormBinding
    }

    override fun createBinding(): AccountFormBinding = binding

    /**
     * Null means no value; the default fields hold what metric arguments supply and the input
     * fields are reset to them.
     */
    var repsInput:     Int?    = null
    var rpeInput:      Int?    = null
    var weightInput:   Double? = null
    var defaultRepetitions: Int? = null
    var defaultRpe:         Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the repository is already set while the base class's
        // onCreate runs.
        sessionDataRepository = OGApplication.ogComponent.sessionDataRepositoryProvider.get()
        super.onCreate(savedInstanceState)
    }

    /**
     * Nothing to play here; exoPlayer stays null unless assigned from outside, so getPlayer
     * returns null.
     */
    override fun startPlayback() {}

    override fun updateControls() {
        val title = arguments?.getString("title")
        // Locale.ROOT keeps the uppercasing free of locale-specific case rules.
        val unit = UnitConversionUtil.weightUnitLabel(currentUnitSystem).uppercase(Locale.ROOT)

        binding.apply {
            titleText.text = title
            contentSwitcher.displayedChild = 1
            disclaimerText.text = unit
            loginButton.setOnClickListener(StrengthButtonClickListener(this@StrengthElementFragment, 0))
            signupButton.setOnClickListener(StrengthButtonClickListener(this@StrengthElementFragment, 1))
            rememberSwitch.setOnCheckedChangeListener(OnboardingCheckedChangeListener(this@StrengthElementFragment, 2))
            // The last argument tells the listener which field it is attached to: 0 reps, 1 RPE, 2
            // weight.
            sessionStrengthRepsEditText.onFocusChangeListener = StrengthFocusChangeListener(this@StrengthElementFragment, this, 0)
            sessionStrengthRepsEditText.filters = arrayOf(DecimalRangeInputFilter(1.0, 999.0))
            sessionStrengthRpeEditText.onFocusChangeListener = StrengthFocusChangeListener(this@StrengthElementFragment, this, 1)
            sessionStrengthRpeEditText.filters = arrayOf(DecimalRangeInputFilter(1.0, 10.0))
            sessionStrengthWeightEditText.onFocusChangeListener = StrengthFocusChangeListener(this@StrengthElementFragment, this, 2)
            sessionStrengthWeightEditText.filters = arrayOf(DecimalRangeInputFilter(0.1, 999.9), DecimalDigitsInputFilter(2))
            headerLayout.setOnClickListener(StrengthButtonClickListener(this@StrengthElementFragment, 2))
        }

        // A missing argument becomes an empty list, leaving all metric layouts as inflated; entries
        // of another type are skipped.
        val captureMetrics = arguments
            ?.getParcelableArray("captureMetrics")?.filterIsInstance<OGActivityMetric>()
            ?: emptyList()

        // Disabled metrics are skipped, and an unknown type yields a null pair so no layout or
        // text changes.
        captureMetrics.forEach { metric ->
            if (!metric.enabled) return@forEach
            val b = binding

            // Get the right (layout, textView) pair directly from the binding
            val (layout, textView) = when (metric.type) {
                "repetitions" -> b.emailLayout to b.sessionStrengthRepsEditText
                "rpe"         -> b.passwordLayout to b.sessionStrengthRpeEditText
                "weight"      -> b.otherOptionsLayout to b.sessionStrengthWeightEditText
                else          -> null to null
            }
            layout?.visibility = View.VISIBLE

            // Only repetitions and RPE keep their default in a field; a weight default is written
            // to the text box alone. For example, an RPE default of 7 sets defaultRpe to 7 and the
            // text to "7".
            metric.defaultValue?.let { default ->
                when (metric.type) {
                    "repetitions" -> defaultRepetitions = default
                    "rpe"         -> defaultRpe = default
                }
                textView?.setText(default.toString())
            }
        }

        // After captureMetrics forEach
        val saved = (sessionHost as SessionFragment?)?.viewModel?.getElementState(elementId)
        // Bundle.getInt and getDouble return 0 for a missing key, and onSaveInstanceState stores
        // only positive values, so each input is restored only when it was saved. Reps and RPE get
        // the accent tint only when they differ from the default: with default reps 10, a saved 12
        // is accent and a saved 10 is black. A saved weight is always accent.
        if (saved != null) {
            val reps   = saved.getInt("repsInput")
            val rpe    = saved.getInt("rpeInput")
            val weight = saved.getDouble("weightInput")

            if (reps > 0) {
                repsInput = reps
                tintInputText(binding.sessionStrengthRepsEditText, reps != defaultRepetitions)
                binding.sessionStrengthRepsEditText.setText(reps.toString())
            }
            if (rpe > 0) {
                rpeInput = rpe
                tintInputText(binding.sessionStrengthRpeEditText, rpe != defaultRpe)
                binding.sessionStrengthRpeEditText.setText(rpe.toString())
            }
            if (weight > 0) {
                weightInput = weight
                tintInputText(binding.sessionStrengthWeightEditText, weight > 0)
                binding.sessionStrengthWeightEditText.setText(weight.toString())
            }
        } else {
            // Without saved state the inputs start from the metric defaults and weight starts
            // empty.
            repsInput   = defaultRepetitions
            rpeInput    = defaultRpe
            weightInput = null
        }

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed; the
        // work runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            prepareOverlayInfo()
        }
    }

    /**
     * Accent marks a value the user entered, black a default; nothing changes while the fragment
     * has no context.
     */
    fun tintInputText(editText: EditText, isInput: Boolean) {
        val ctx = context
        val color = if (isInput) {
            ctx?.getColor(R.color.colorPrimaryAccent)
        } else {
            ctx?.getColor(R.color.black)
        }
        if (color != null) {
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color))
        }
    }

    /**
     * Hides the keyboard, returns the switcher to child 1 and drops focus from whichever strength
     * field holds it.
     */
    fun resetInputFocus() {
        this.hideKeyboard()
        binding.contentSwitcher.displayedChild = 1

        if (binding.sessionStrengthRepsEditText.isFocused) {
            binding.sessionStrengthRepsEditText.clearFocus()
        }
        if (binding.sessionStrengthRpeEditText.isFocused) {
            binding.sessionStrengthRpeEditText.clearFocus()
        }
        if (binding.sessionStrengthWeightEditText.isFocused) {
            binding.sessionStrengthWeightEditText.clearFocus()
        }
    }

    /**
     * visible shows child 0 and the divider, with show choosing between a visible and an INVISIBLE
     * footer that still takes its space; not visible only hides the divider and leaves the
     * switcher and footer as they were.
     */
    fun setContentVisible(
        visible: Boolean, show:    Boolean
    ) {
        if (visible) {
            binding.contentSwitcher.displayedChild = 0
            if (!show) {
                binding.footerLayout.visibility = View.INVISIBLE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
            }
            binding.dividerView.visibility = View.VISIBLE
        } else {
            binding.dividerView.visibility = View.GONE
        }
    }

    // Types 0-2 restore the defaults, types 3-5 take the entered text
    fun refreshInputField(editText: EditText, type: Int) {
        // The field is then rewritten from the stored value and tinted. Type 3 with "12" sets
        // repsInput to 12, shows it through CountFormatter and tints accent. Type 5 with "0"
        // stores 0.0 but clears the text because only positive weights are shown. Type 2 clears
        // the text with a black tint, and any other type clears the text with no field change.
        val text   = editText.text.toString()

        when (type) {
            0 -> { repsInput = defaultRepetitions }
            1 -> { rpeInput = defaultRpe }
            2 -> { weightInput = null }
            3 -> { repsInput = text.toIntOrNull() }
            4 -> { rpeInput  = text.toIntOrNull() }
            5 -> { weightInput = text.toDoubleOrNull() }
        }

        val displayText = when (type) {
            0    -> CountFormatter.format((repsInput))
            1    -> CountFormatter.format((rpeInput))
            2, 5 -> weightInput?.takeIf { it > 0.0 }?.toString()
            3    -> CountFormatter.format((repsInput))
            4    -> CountFormatter.format((rpeInput))
            else -> null
        }

        editText.setText(displayText)
        tintInputText(editText, type == 3 || type == 4 || type == 5)
    }

    /**
     * Returns early without a context. Imperial gives forgotText the inactive color, termsText the
     * active one, the lbs label and a checked switch; Metric gives the reverse. Checking the
     * switch can fire the listener set in updateControls when its state changes.
     */
    fun updateUnitLabels(system: UnitMeasurementSystem) {
        val ctx = context ?: return

        val colorActive = ctx.getColor(R.color.weight_selector_active_unit)
        val colorInactive = ctx.getColor(R.color.weight_selector_inactive_unit)

        val weightColorForget = when (system) {
            UnitMeasurementSystem.Imperial -> colorInactive
            UnitMeasurementSystem.Metric -> colorActive
        }

        val restHrColorForget = when (system) {
            UnitMeasurementSystem.Imperial -> colorActive
            UnitMeasurementSystem.Metric -> colorInactive
        }

        val unitLabelRes = when(system) {
            UnitMeasurementSystem.Imperial -> R.string.session_strength_lbs
            UnitMeasurementSystem.Metric -> R.string.session_strength_kg
        }
        val disclaimerTextString = getString(unitLabelRes)

        val isImperial = when (system) {
            UnitMeasurementSystem.Imperial -> true
            UnitMeasurementSystem.Metric -> false
        }

        binding.apply {
            forgotText.setTextColor(weightColorForget)
            termsText.setTextColor(restHrColorForget)
            // Only the first character is title-cased, with Locale.ROOT.
            disclaimerText.text = disclaimerTextString.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            rememberSwitch.isChecked = isImperial
        }
    }

    override fun onResume() {
        super.onResume()
        // Both branches assign the value just read back to the shared field, so the effect is to
        // call updateUnitLabels with the current system.
        val savedSystem = currentUnitSystem
        if (savedSystem == UnitMeasurementSystem.Imperial) {
            currentUnitSystem = UnitMeasurementSystem.Imperial
            updateUnitLabels(currentUnitSystem)
        } else {
            currentUnitSystem = UnitMeasurementSystem.Metric
            updateUnitLabels(currentUnitSystem)
        }
        // Runs after updateUnitLabels, so this uppercase label replaces the title-cased one it
        // set.
        val unit = UnitConversionUtil.weightUnitLabel(savedSystem).uppercase(Locale.ROOT)
        binding.disclaimerText.text = unit
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null becomes -1 so the positive checks below skip it; with reps 12, rpe null and weight
        // 0.0 the bundle holds only repsInput.
        val repsToSave   = repsInput   ?:-1
        val rpeToSave    = rpeInput    ?:-1
        val weightToSave = weightInput ?:-1.0

        val bundle = Bundle().apply {
            if (repsToSave > 0)   putInt("repsInput",    repsToSave)
            if (rpeToSave > 0)    putInt("rpeInput",     rpeToSave)
            if (weightToSave > 0) putDouble("weightInput", weightToSave)
        }
        // The values go to the session view model under elementId, not into outState, and an empty
        // bundle is not sent.
        if (elementId != null && !bundle.isEmpty) {
            (sessionHost as SessionFragment?)?.viewModel?.saveSeekState(bundle, elementId!!)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * updateControls and onResume read currentUnitSystem and onResume assigns it, so a change made
     * through any instance is seen by all of them.
     */
    companion object {
        /**
         * Shared by every instance and read once from UnitConversionUtil.currentSystem when the class
         * is first loaded.
         */
        @JvmField
        var currentUnitSystem: UnitMeasurementSystem = UnitConversionUtil.currentSystem
    }
}
