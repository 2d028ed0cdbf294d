package app.ranges


/**
 * A progression of values of type `Char`.
 */
public abstract class CharProgression
internal constructor(
    start: Char,
    endInclusive: Char,
) : Iterable<Char> {
    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = endInclusive

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    // Step is always 1, so iteration walks upward from first to last one char at a time.
    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    companion object
}
