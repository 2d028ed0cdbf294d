/*
 * Provides a labelled numeric or time entry field whose value is reported through
 * finishedTypingListener. Construction reads the label, editability, mode and range from styled
 * attributes and recycles them. It then sets the keyboard type and input filters for the mode. The
 * view is its own focus, editor-action and text-change handler, so the listener fires on every
 * text change, on Done or an unspecified action, and on focus loss, and it may receive the same
 * text more than once.
 */
package com.telvora.android.ui.input

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding.ViewSessionInputBinding
import com.telvora.android.ui.Styleables

import inputfilters.DecimalDigitsInputFilter
import inputfilters.DecimalRangeInputFilter

class OGSessionInput(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs),
    View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher {

    /**
     * Each value matches the mode string given in the layout attribute.
     */
    enum class Mode(val value: String) {
        INTEGER("integer"),
        DECIMAL("decimal"),
        TIME("time")
    }

    private val binding: ViewSessionInputBinding
    // Custom Attributes
    private val attributes: TypedArray
    /**
     * Changing the mode does not update the field by itself; call updateInputType afterwards.
     */
    var mode: Mode = Mode.INTEGER
    /**
     * Every assignment reapplies the input type and filters for the current mode.
     */
    var valueRange: Pair<Int, Int> = Pair(0, 100)
        set(value) { field = value; updateInputType() }
    var finishedTypingListener : (String) -> Unit = {}
    /**
     * Disabling the field also hides its edit icon.
     */
    var editable: Boolean
        get() = (binding.viewSessionInputValue as AppCompatEditText).isEnabled
        set(value) {
            // Update the state
            (binding.viewSessionInputValue as AppCompatEditText).isEnabled = value

            (binding.viewSessionInputEditableIcon as AppCompatImageView).visibility = if (value) View.VISIBLE else View.GONE
        }
    var label: String
        get() = (binding.viewSessionInputLabel as AppCompatTextView).text.toString()
        set(value) { (binding.viewSessionInputLabel as AppCompatTextView).text = value }

    val editText: EditText get() = binding.viewSessionInputValue as AppCompatEditText

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.view_session_input, this, false)
        addView(container)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + container.resources.getResourceName(id))
        val editableIcon = ViewBindings.findChildViewById<View>(container, R.id.viewSessionInputEditableIcon) as AppCompatImageView?
            ?: throw missingView(R.id.viewSessionInputEditableIcon)
        val labelView = ViewBindings.findChildViewById<View>(container, R.id.viewSessionInputLabel) as AppCompatTextView?
            ?: throw missingView(R.id.viewSessionInputLabel)
        val valueView = ViewBindings.findChildViewById<View>(container, R.id.viewSessionInputValue) as AppCompatEditText?
            ?: throw missingView(R.id.viewSessionInputValue)
        binding = ViewSessionInputBinding(container as ConstraintLayout, editableIcon, labelView, valueView)

        attributes = context.obtainStyledAttributes(attrs, Styleables.ogSessionInput)
        label = attributes.getString(1) ?: ""
        editable = attributes.getBoolean(0, true)
        // Set Input Mode
        val modeStr = (attributes.getString(4) as String?).toString()
        Mode.values().find { it.value == modeStr.toString() }?.let {
            this.mode = it
        }

        val rangeFrom = attributes.getInt(3, 0)
        val rangeTo = attributes.getInt(2, 100)
        // Both bounds are read before recycling, since the array cannot be read afterwards.
        attributes.recycle()
        // This assignment already runs updateInputType through the setter, and the mode read above
        // is in place by then.
        valueRange = Pair(rangeFrom, rangeTo)
        updateInputType()

        (binding.viewSessionInputValue as AppCompatEditText).let {
            it.onFocusChangeListener = this
            it.setOnEditorActionListener(this)
            it.addTextChangedListener(this)
        }
    }

    /**
     * With the default range, INTEGER builds DecimalRangeInputFilter(0.0, 100.0). DECIMAL ignores
     * valueRange and always uses 0.1 to 999.99 plus a digits filter. TIME sets TYPE_NULL, so no
     * soft keyboard appears, and it clears all filters.
     */
    fun updateInputType() {
        (binding.viewSessionInputValue as AppCompatEditText).inputType = when (mode) {
            Mode.INTEGER -> InputType.TYPE_CLASS_NUMBER
            Mode.DECIMAL -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            Mode.TIME -> InputType.TYPE_NULL
        }

        (binding.viewSessionInputValue as AppCompatEditText).filters = when (mode) {
            Mode.INTEGER -> arrayOf( DecimalRangeInputFilter(valueRange.first.toDouble(), valueRange.second.toDouble()) )
            Mode.DECIMAL -> arrayOf( DecimalRangeInputFilter(0.1, 999.99), DecimalDigitsInputFilter(1))
            Mode.TIME -> arrayOf()
        }
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false lets the default handling of the action run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            finishedTypingListener((binding.viewSessionInputValue as AppCompatEditText).text.toString())
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Leaving the field reports the current text, even if it has not changed since the last
        // report.
        if (!hasFocus) finishedTypingListener(
            (binding.viewSessionInputValue as AppCompatEditText).text.toString()
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reports after every keystroke or programmatic change, not only when typing ends.
     */
    override fun afterTextChanged(s: Editable?) {
        finishedTypingListener(s.toString())
    }
}
