/*
 * A numeric entry row for a session list item. When built, it reads an input type from styled
 * attributes. That type picks the title, the allowed range and the keyboard. When editing ends,
 * either through Done/Enter or when focus is lost, it clamps the typed value into range and passes
 * the resulting text to finishedTypingListener. Assigning intRange or doubleRange also replaces
 * the edit text's input filters.
 */
package com.telvora.android.ui.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ItemSessionLvActivityInputBinding
import com.telvora.android.ui.OGInputStyleable
import inputfilters.DecimalDigitsInputFilter
import inputfilters.DecimalRangeInputFilter

class OGSessionListViewActivityInput : ConstraintLayout, 
    View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Property initializers run before the constructor body, so the inflated, attached binding is
     * already usable there.
     */
    private val binding: ItemSessionLvActivityInputBinding = ItemSessionLvActivityInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays -1 until the constructor reads the styled attribute.
     */
    var inputType: Int = -1
        private set
    /**
     * Called with the clamped text on every Done/Enter and on every focus loss. A single edit can
     * therefore be reported more than once.
     */
    var finishedTypingListener: (String) -> Unit = { }
    /**
     * The initial value is not passed through the setter, so no filter exists until something
     * assigns this property.
     */
    var intRange: Pair<Int, Int> = Pair(0, 100) //(min, max)
        set(value) {
            field = value
            // Assigning replaces all filters with a single range filter. This drops any decimal
            // filter added through doubleRange.
            with(binding.sessionLVActivityInputEditText) {
                val minMaxFilter = DecimalRangeInputFilter(value.first.toDouble(), value.second.toDouble())
                filters = arrayOf(minMaxFilter)
            }
        }
    var doubleRange: Pair<Double, Double> = Pair(0.1, 999.9) //(min, max)
        set(value) {
            field = value
            with(binding.sessionLVActivityInputEditText) {
                val minMaxFilter = DecimalRangeInputFilter(value.first, value.second)
                val decimalFilter = DecimalDigitsInputFilter(1)
                // Installs the range filter together with a DecimalDigitsInputFilter built with 1.
                // Any earlier filters are replaced.
                filters = arrayOf(minMaxFilter, decimalFilter)
            }
        }

    val editText : EditText
        get() = binding.sessionLVActivityInputEditText

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, OGInputStyleable.OGInput).apply {
            // Attribute index 0; when it is absent, the default of 0 selects the RPE setup.
            val type = getInt(0, DEFAULT_INPUT_TYPE)
            // The value has already been copied into a local, so recycling before the assignment
            // is fine.
            recycle()
            this@OGSessionListViewActivityInput.inputType = type
        }

        // Setup Input Title
        // input types: 0 = RPE, 1 = reps, 2 = weight, 3 = counter
        var titleTV: Int = when (inputType){
            0 -> R.string.session_rpe_label
            1 -> R.string.session_reps_label
            2 -> R.string.session_weight_label_lbs
            3 -> R.string.session_counter_label
            else -> 0
        }

        // Setup Input Range
        when(inputType){
            0 -> intRange = (1 to 10)
            1 -> intRange = (1 to 999)
            3 -> intRange = (0 to 100)
            2 -> doubleRange = (0.1 to 999.9)
        }

        binding.sessionLVActivityInputTitle.setText(titleTV)

        this.binding.sessionLVActivityInputEditText.apply {
            this.setOnFocusChangeListener(this@OGSessionListViewActivityInput)
            this.setOnEditorActionListener(this@OGSessionListViewActivityInput)

            // Only the weight type switches to a decimal number keyboard. Other types keep the
            // layout's own input type.
            if (this@OGSessionListViewActivityInput.inputType == 2) {
                this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }

        // Tapping anywhere on the row focuses the field and asks for the soft keyboard.
        setOnClickListener {
            // focus the text field and bring up the keyboard
            editText.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

    }


    /**
     * This is triggered when a user hits [DONE]
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL covers Enter from a hardware keyboard or an unspecified action. Returning false
        // lets the EditText carry on with its default handling.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE){
            clampInputText() // clamp before setting

            val finalText: String =
                editText.text.toString()

            finishedTypingListener(finalText)
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val focusBg: Int = if (hasFocus) R.drawable.bg_lv_activity_input_focus else R.drawable.bg_lv_activity_input
        binding.root.setBackgroundResource(focusBg)

        // Losing focus clamps and reports, the same way as Done.
        if (!hasFocus){
            clampInputText() // clamp the text

            val finalText: String =
                editText.text.toString()
            finishedTypingListener(finalText)
        }

    }

    /**
     * Parses the current text as a double for the weight type and as an int for every other type.
     * Text that is empty or does not parse returns early, unchanged. Only out-of-range values are
     * rewritten. For example, with intRange 1 to 10, "15" becomes "10" and "0" becomes "1". With
     * the weight range, "0.05" becomes "0.1".
     */
    fun clampInputText() {
        with(binding.sessionLVActivityInputEditText){
            if (this@OGSessionListViewActivityInput.inputType == 2){
                val inputAsDouble = binding.sessionLVActivityInputEditText.text.toString().toDoubleOrNull() ?: return // make sure it is a double
                if (inputAsDouble < doubleRange.first){ // if less than min set to min
                    this.setText(doubleRange.first.toString())
                } else if (inputAsDouble > doubleRange.second){ // if greater than max set to max
                    this.setText(doubleRange.second.toString())
                }
            }else { // use int range (Default)
                val inputAsInt = binding.sessionLVActivityInputEditText.text.toString().toIntOrNull() ?: return // make sure it is an int
                if (inputAsInt < intRange.first){ // if less than min set to min
                    this.setText(intRange.first.toString())
                } else if (inputAsInt > intRange.second){ // if greater than max set to max
                    this.setText(intRange.second.toString())
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INPUT_TYPE = 0
    }

}
