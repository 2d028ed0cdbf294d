package app.ranges

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : CharIterator() {
    private val finalElement = last.toInt()
    /**
     * An empty progression (first past last for the step's direction) starts with hasNext false
     * and yields nothing.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // On reaching finalElement, hasNext is cleared instead of stepping past last, so a further
        // call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value.toChar()
    }
}
