/*
 * Builds a titled text field from a layout and styled attributes, with an inline error line and an
 * optional verifier. The constructor inflates the layout, checks each required child and reads the
 * title, input type, hint and end icon from the attributes. Each edit first clears the error; once
 * a verifier is set, a failed check writes an error naming the restricted characters. The
 * attribute array stays open until the view first detaches.
 */
package com.telvora.android.ui.input

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding.ViewOngoInputBinding

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvora.android.ui.Styleables

import keyboard.FeedResultComparator

class OGInput(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    internal val binding: ViewOngoInputBinding
    internal val attributes: TypedArray
    /**
     * Guards against recycling the attribute array a second time if the view is reattached and
     * then detached again.
     */
    private var attributesRecycled = false

    var title: String
        get() = (binding.inputTitle as TextView).text.toString()
        set(value) {
            (binding.inputTitle as TextView).text = value
        }

    val editText: TextInputEditText get() = binding.inputEditText as TextInputEditText

    /** The text entered. */
    val text: String get() = editText.text.toString()

    /** Whether the text entered passes the verifier; any text passes while none is set. */
    fun isValid(): Boolean = verifier?.isValid(text) ?: true

    /**
     * The setter wraps the value in parentheses, so "x" shows "(x)" and clearing it shows nothing.
     */
    var errorDescription: String
        get() = (binding.inputError as TextView).text.toString()
        set(value) {
            (binding.inputError as TextView).text = if (value.isEmpty()) value else "($value)"
        }

    internal var verifier: FeedResultComparator? = null

    init {
        // Inflated without attaching, then added by hand as a child of this layout.
        val container = LayoutInflater.from(context).inflate(R.layout.view_ongo_input, this, false)
        addView(container)
        // Each missing child stops construction with an exception naming its resource.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + container.resources.getResourceName(id))
        val inputEditText = ViewBindings.findChildViewById<View>(container, R.id.input_edit_text) as TextInputEditText?
            ?: throw missingView(R.id.input_edit_text)
        val inputError = ViewBindings.findChildViewById<View>(container, R.id.input_error) as TextView?
            ?: throw missingView(R.id.input_error)
        val inputLayout = ViewBindings.findChildViewById<View>(container, R.id.input_layout) as TextInputLayout?
            ?: throw missingView(R.id.input_layout)
        val inputTitle = ViewBindings.findChildViewById<View>(container, R.id.input_title) as TextView?
            ?: throw missingView(R.id.input_title)
        binding = ViewOngoInputBinding(container as LinearLayout, inputEditText, inputError, inputLayout, inputTitle)
        // Kept open for the view's lifetime and recycled only in onDetachedFromWindow. An unset
        // title attribute gives null, which leaves the title empty.
        attributes = context.obtainStyledAttributes(attrs, Styleables.ogInput)
        // Set Title
        title = (attributes.getString(6) as String?) ?: ""

        val editText = binding.inputEditText as TextInputEditText
        // Falls back to plain text when the attribute is unset.
        editText.inputType = attributes.getInt(0, InputType.TYPE_CLASS_TEXT)
        editText.hint = attributes.getString(5)
        editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before every change, so an earlier error never outlives the next edit.
                errorDescription = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                // With no verifier the check yields null rather than false, so no error is shown;
                // through the setter a failure reads "(This value cannot contain …)".
                if (verifier?.validate(value) == false) errorDescription = "This value cannot contain ${verifier?.restricted_chars_string().toString()}"
            }

        })

        // Set End Icon
        val layout = binding.inputLayout as TextInputLayout
        layout.endIconMode = attributes.getInt(3, TextInputLayout.END_ICON_NONE)
        // The tint is applied only when an end icon drawable is given.
        attributes.getDrawable(2)?.let {
            layout.endIconDrawable = it
            layout.setEndIconTintList(attributes.getColorStateList(4))
        }
    }

    /**
     * Text already entered is not rechecked here; the new verifier applies from the next edit.
     */
    fun setVerifier(verifier: FeedResultComparator) {
        this.verifier = verifier
    }

    /**
     * Once the view detaches, the array is returned, and reading attributes after that is not
     * allowed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!attributesRecycled) {
            attributesRecycled = true
            attributes.recycle()
        }
    }
}
