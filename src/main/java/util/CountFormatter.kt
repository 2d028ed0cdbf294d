package util

import java.util.Locale
import kotlin.math.truncate

/**
 * Formats counts for display: below 1000 as they are, then shortened with one decimal and a K or M
 * suffix (1234 gives "1.2K", 2000000 gives "2M"). Null gives null.
 */
object CountFormatter {
    fun format(count: Int?): String? {
        count ?: return null
        val abs = Math.abs(count.toLong())
        return when {
            abs < 1_000 -> count.toString()
            abs < 1_000_000 -> shorten(count / 1_000.0, "K")
            else -> shorten(count / 1_000_000.0, "M")
        }
    }

    private fun shorten(value: Double, suffix: String): String {
        val text = String.format(Locale.US, "%.1f", truncate(value * 10) / 10)
        return text.removeSuffix(".0") + suffix
    }
}
