/*
 * Wraps a string as a key whose equality, hash code and text all come from that string alone, so
 * equal texts match in maps.
 */
package app.keys

class StringKey(@JvmField val value: String) {
    companion object {
        @JvmStatic
        fun of(s: String): StringKey {
            return StringKey(s);
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is StringKey && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
