package comparisons

/** A Comparator that orders [Comparable] objects using their natural order. */
@Suppress("UNCHECKED_CAST")
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * Nulls are not accepted; the caller must filter them out.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    /**
     * Returns the shared reverse singleton rather than wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
