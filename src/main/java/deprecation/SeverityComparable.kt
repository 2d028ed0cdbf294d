/*
 * Gives subclasses a final compareTo under which any two instances compare as equal, returning 0.
 */
package deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class SeverityComparable : Comparable<Any?> {

    final override fun compareTo(other: Any?): Int {
        // A null or foreign argument throws here first.
        other as SeverityComparable
        // Both sides always carry the ERROR level.
        return DeprecationLevelValue.ERROR.compareTo(DeprecationLevelValue.ERROR)
    }
}
