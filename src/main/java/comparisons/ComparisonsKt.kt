/*
 * Null-tolerant comparison helpers: null sorts before any value, and compareBySelectors tries each
 * selector in turn, returning the first nonzero result.
 */
package comparisons

@Suppress("UNCHECKED_CAST")
fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = when {
    // Identity check makes two nulls compare equal, giving 0.
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any?>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
fun <T> naturalOrder(): Comparator<T> where T: Comparable<T> = NaturalOrderComparator as Comparator<T>


fun <T> compareBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.size > 0)
    for (fn in selectors) {
        val result = compareNullable(fn(a), fn(b))
        if (result != 0)
            return result
    }
    return 0
}
