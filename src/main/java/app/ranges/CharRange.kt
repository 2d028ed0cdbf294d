/*
 * Closed Char range whose start and end are the progression's first and last, with value equality,
 * a membership test and a "first..last" text form.
 */
package app.ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Every empty range equals every other empty range whatever its bounds, so 'b'..'a' equals
     * 'z'..'y'; hashCode returns -1 for all empty ranges to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun isEmpty(): Boolean = first.compareTo(last) > 0

    public fun isInRange(value:Char): Boolean =
        first <= value && value <= last

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // Builds an empty range of values of type Char.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
