package comparisons

/** A Comparator that orders [Comparable] objects in reverse natural order. */
@Suppress("UNCHECKED_CAST")
internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * Swapping the arguments inverts the order, so a before b becomes b before a.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    /**
     * Reversing twice returns the natural singleton.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
