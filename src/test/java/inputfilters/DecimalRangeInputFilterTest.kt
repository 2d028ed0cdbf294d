package inputfilters

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecimalRangeInputFilterTest {
    private fun type(filter: DecimalRangeInputFilter, current: String, typed: String): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannableStringBuilder(current), current.length, current.length)

    @Test
    fun theRpeFieldRefusesAValueAboveTen() {
        val rpe = DecimalRangeInputFilter(1.0, 10.0)
        assertNull(type(rpe, "1", "0"))
        assertEquals("", type(rpe, "1", "5"))
    }
}
