/*
 * Validates the text of an OGInput on every keystroke and updates its error line, title colour and
 * end icon to match the verdict. Only onTextChanged does any work. It acts only when the input's
 * boolean attribute is set and a verifier is present.
 */
package com.telvora.android.ui.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Listener used to respond to changes in text input field
 */
class OGInputTextWatcher(
    private val input: OGInput,
    private val context: Context
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // not needed for this implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // boolean styleable attribute at index 1
        if (input.attributes.getBoolean(
                1,
                false
            )
        ) {
            // With no verifier, typing leaves the error line, title colour and icon exactly as
            // they were.
            val verifier = input.verifier
            if (verifier != null) {
                // A null CharSequence becomes the string "null" here, so the verifier always
                // receives a non-null string.
                if (verifier.isValid(s.toString())) {
                    input.binding.inputError.visibility = View.GONE
                    input.binding.inputTitle.setTextColor(context.getColor(R.color.og_text_default))


                    // Don't show "Eye" when user types in Email Address Input Field
                    if (input.title == context.getString(R.string.onboarding_password_label)) {
                        input.binding.inputLayout.isEndIconVisible = true
                    } else {
                        with (input.binding.inputLayout){
                            isEndIconVisible = false
                            endIconMode = TextInputLayout.END_ICON_CUSTOM
                            setEndIconDrawable(ContextCompat.getDrawable(this@OGInputTextWatcher.context, 2131231128))
                            // Passing null removes any tint, so the drawable keeps its own
                            // colours.
                            setEndIconTintList(null)
                        }
                    }
                } else {
                    // Invalid text shows the error and colours the title. The end icon is left in
                    // whatever state the last valid text set.
                    input.binding.inputError.visibility = View.VISIBLE
                    input.binding.inputTitle.setTextColor(context.getColor(R.color.og_primary_action))
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // not needed for this implementation
    }
}
