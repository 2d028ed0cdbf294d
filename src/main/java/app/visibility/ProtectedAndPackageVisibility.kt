package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2
import kotlin.reflect.jvm.internal.impl.descriptors.i1_2
import kotlin.reflect.jvm.internal.impl.descriptors.j1_2
import kotlin.reflect.jvm.internal.impl.descriptors.n1_2

/**
 * The "protected_and_package" visibility. It ranks above [h1_2.c] and [i1_2.c],
 * cannot be compared with [e1_2.c] and ranks below every other visibility.
 */
object ProtectedAndPackageVisibility : n1_2("protected_and_package", true) {
    override fun b(): String = "protected/*protected and package*/"

    override fun c(): n1_2 = j1_2.c

    override fun a(visibility: n1_2): Int? {
        if (this == visibility) return 0
        // Null marks e1_2.c as not comparable; this check must precede the last line, which would
        // otherwise rank it -1.
        if (visibility === e1_2.c) return null
        return if (visibility === h1_2.c || visibility === i1_2.c) 1 else -1
    }
}
