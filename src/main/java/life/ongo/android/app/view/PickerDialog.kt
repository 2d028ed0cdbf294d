/*
 * A dialog with two number spinners whose chosen pair is handed back to the owner. With the first
 * constructor, mode 1 builds a minutes and seconds picker and any other mode builds a distance
 * picker with a major and a minor part. Done calls owner as an (Int, Int) function and then
 * dismisses, so owner must be assigned before the user taps it. The second constructor sets no
 * content, stores a review feedback fragment as owner and uses mode 2, so Back also unwinds that
 * fragment's navigation.
 */
package life.ongo.android.app.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.fragments.misc.ReviewFeedbackDialogFragment
import life.ongo.android.app.utils.UnitConversionUtil
import androidx.navigation.fragment.findNavController

class PickerDialog : Dialog {
    /**
     * 1 selects the duration layout, 2 marks the fragment-owned dialog for onBackPressed, and any
     * other value gets the distance layout.
     */
    private val mode: Int
    /**
     * Holds either the result callback or the fragment; when it is null or some other type, Done
     * only dismisses.
     */
    var owner: Any? = null

    constructor(context: Context, major: Int?, minor: Int?, mode: Int) : super(context) {
        this.mode = mode
        if (mode == 1) {
            setContentView(R.layout.view_duration_picker)
            setCancelable(true)
            val minSpinner = findViewById<NumberPicker>(R.id.durationPickerMinSpinner)
            minSpinner.setMinValue(0)
            minSpinner.setMaxValue(999)
            minSpinner.setWrapSelectorWheel(false)
            // A null initial value falls back to DEFAULT_MODE, which is 0.
            var `val`: Int? = major
            if (`val` == null) {
                `val` = DEFAULT_MODE
            }
            minSpinner.setValue(`val`)
            val secSpinner = findViewById<NumberPicker>(R.id.durationPickerSecSpinner)
            secSpinner.setMinValue(0)
            secSpinner.setMaxValue(59)
            secSpinner.setWrapSelectorWheel(false)
            `val` = minor
            if (`val` == null) {
                `val` = DEFAULT_MODE
            }
            secSpinner.setValue(`val`)
            secSpinner.setFormatter(TwoDigitFormatter(1))
            findViewById<TextView>(R.id.durationPickerCancel).setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
            // Reads both spinners at the moment of the tap, so minutes 5 and seconds 30 arrive as
            // owner(5, 30).
            findViewById<TextView>(R.id.durationPickerDone).setOnClickListener(View.OnClickListener { v: View? ->
                (owner as? ((Int, Int) -> Unit))?.invoke(minSpinner.getValue(), secSpinner.getValue())
                dismiss()
            })
        } else {         // Distance picker by default.
            setContentView(R.layout.view_distance_picker)
            setCancelable(true)
            val majorSpinner = findViewById<NumberPicker>(R.id.distancePickerMajorSpinner)
            majorSpinner.setMinValue(0)
            majorSpinner.setMaxValue(999)
            majorSpinner.setWrapSelectorWheel(false)
            var `val`: Int? = major
            if (`val` == null) {
                `val` = DEFAULT_MODE
            }
            majorSpinner.setValue(`val`)
            val minorSpinner = findViewById<NumberPicker>(R.id.distancePickerMinorSpinner)
            minorSpinner.setMinValue(0)
            minorSpinner.setMaxValue(99)
            minorSpinner.setWrapSelectorWheel(false)
            `val` = minor
            if (`val` == null) {
                `val` = DEFAULT_MODE
            }
            minorSpinner.setValue(`val`)
            minorSpinner.setFormatter(TwoDigitFormatter(0))

            val system: UnitMeasurementSystem = UnitConversionUtil.currentSystem
            val distanceLabel: String? = UnitConversionUtil.distanceUnitLabel()
            // The title shows the current unit label in parentheses after the word Distance.
            findViewById<TextView>(R.id.distancePickerTitle).setText("Distance (" + distanceLabel + ")")
            findViewById<TextView>(R.id.distancePickerCancel).setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
            findViewById<TextView>(R.id.distancePickerDone).setOnClickListener(View.OnClickListener { v: View? ->
                (owner as? ((Int, Int) -> Unit))?.invoke(majorSpinner.getValue(), minorSpinner.getValue())
                dismiss()
            })
        }
    }

    constructor(
        fragment: ReviewFeedbackDialogFragment?,
        activity: FragmentActivity?,
        themeResId: Int
    ) :
            super(activity, themeResId) {
        mode = 2
        owner = fragment
    }


    override fun onBackPressed() {
        when (mode) {
            2 -> {
                // Pops two destinations from the fragment's navigation stack before super handles
                // the back press for the dialog itself.
                val fragment = owner as ReviewFeedbackDialogFragment
                fragment.findNavController().popBackStack()
                fragment.findNavController().popBackStack()
                super.onBackPressed()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Used only as the spinner value when major or minor is null.
         */
        const val DEFAULT_MODE = 0
    }
}
