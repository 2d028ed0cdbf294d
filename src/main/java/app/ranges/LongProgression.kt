package app.ranges

/**
 * A progression of values of type `Long`.
 */
public abstract class LongProgression
/**
 * With step 1, every mod(1L) term is 0, so last always equals endInclusive; 3..7 keeps last = 7.
 */
internal constructor(
    start: Long,
    endInclusive: Long,
) : Iterable<Long> {
    /**
     * The first element in the progression.
     */
    public val first: Long = start

    /**
     * The last element in the progression.
     */
    public val last: Long =
        if (start < endInclusive) endInclusive - (endInclusive.mod(1L) - start.mod(1L)).mod(1L) else endInclusive

    /**
     * The step of the progression.
     */
    public val step: Long = 1L

    override fun iterator(): Iterator<Long> = kotlin.ranges.LongProgression.fromClosedRange(first, last, step).iterator()

    companion object
}
