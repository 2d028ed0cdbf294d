/*
 * Closed Long range whose start and end are the progression's first and last, with value equality
 * in which any two empty ranges are equal, a membership test and a "first..last" text form.
 */
package app.ranges

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Each 64-bit bound is folded by xoring its high and low halves, then combined as 31*a+b and
     * truncated to Int; for 1..3 this gives 31*1+3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun isEmpty(): Boolean = first > last

    public fun isInRange(value:Long): Boolean =
        first <= value && value <= last

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // Builds an empty range of values of type Long.
            LongRange(1, 0)
        }
    }
}
