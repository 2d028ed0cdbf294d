package collections

import java.util.Arrays

/**
 * A set of unique values kept in insertion order, backed by an array that grows when full.
 */
internal class LongSet {
    var values: LongArray
    var size = 0

    constructor() {
        values = LongArray(2)
    }

    fun add(value: Long) {
        var i = 0
        // The linear scan keeps values unique, so add is O(n).
        while (i < size) {
            if (values[i] == value) {
                return
            }
            i++
        }
        if (size >= values.size) {
            // Capacity doubles when full: 2, 4, 8. The size+1 floor still grows an empty array.
            values = Arrays.copyOf(values, Math.max(size+1, values.size * 2))
        }
        values[size++] = value
    }
}
