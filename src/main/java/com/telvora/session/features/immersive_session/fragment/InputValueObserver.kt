/*
 * Copies a numeric value from LiveData into one of the four edit text fields of an
 * InputNodeFragment, chosen by type. Types 0, 1 and any value other than 2 expect an Int, and type
 * 2 expects a Double. A value of -1 leaves the field untouched.
 */
package com.telvora.session.features.immersive_session.fragment

import androidx.lifecycle.Observer
import com.telvora.android.ui.input.OGSessionInput

class InputValueObserver(private val fragment: InputNodeFragment, private val type: Int) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the LiveData for this type emits anything
                // other than an Int.
                val newValue = t  as Int
                if(newValue != -1){
                    with(fragment){
                        // prevent being overwritten while modifying the edit text field
                        if(!binding.firstInput.editText.isFocused)
                            binding.firstInput.editText.setText(newValue.toString())
                    }
                }
            }
            1 -> {
                val newValue = t  as Int
                if(newValue != -1){
                    with(fragment){
                        if(!binding.secondInput.editText.isFocused)
                            binding.secondInput.editText.setText(newValue.toString())
                    }
                }
            }
            2 -> {
                // The text comes from Double.toString(), so 2.0 shows as "2.0".
                val newValue = t  as Double
                if(newValue != -1.0){
                    with(fragment){
                        if(!binding.thirdInput.editText.isFocused)
                            binding.thirdInput.editText.setText(newValue.toString())
                    }
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here and writes to the fourth field.
                val newValue = t  as Int
                if(newValue != -1){
                    with(fragment){
                        if(!binding.fourthInput.editText.isFocused)
                            binding.fourthInput.editText.setText(newValue.toString())
                    }
                }
            }
        }
    }
}
