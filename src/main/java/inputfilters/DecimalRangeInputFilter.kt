package inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would make the field's number greater than [max] or not a number at all.
 * Values below [min] are let through while typing, since "1" may still become "15"; the input
 * clamps them when typing ends. An empty field, or a lone ".", is always allowed.
 */
class DecimalRangeInputFilter(private val min: Double, private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || result == ".") return null
        val value = result.toDoubleOrNull() ?: return ""
        return if (value > max) "" else null
    }
}
