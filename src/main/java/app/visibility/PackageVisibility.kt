package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.h1_2
import kotlin.reflect.jvm.internal.impl.descriptors.i1_2
import kotlin.reflect.jvm.internal.impl.descriptors.j1_2
import kotlin.reflect.jvm.internal.impl.descriptors.n1_2

/**
 * The "package" visibility. It ranks above [h1_2.c] and [i1_2.c] and below every other visibility.
 */
object PackageVisibility : n1_2("package", false) {
    override fun b(): String = "public/*package*/"

    override fun c(): n1_2 = j1_2.c

    /**
     * Returns 0 for itself, 1 against h1_2.c or i1_2.c, and -1 against any other; never null.
     */
    override fun a(visibility: n1_2): Int? {
        if (this === visibility) return 0
        return if (visibility === h1_2.c || visibility === i1_2.c) 1 else -1
    }
}
