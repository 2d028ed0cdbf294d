package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * The "protected_and_package" visibility. It ranks above [Visibilities.Private] and [Visibilities.PrivateToThis],
 * cannot be compared with [Visibilities.Internal] and ranks below every other visibility.
 */
object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Null marks Visibilities.Internal as not comparable; this check must precede the last line, which would
        // otherwise rank it -1.
        if (visibility === Visibilities.Internal.INSTANCE) return null
        return if (visibility === Visibilities.Private.INSTANCE || visibility === Visibilities.PrivateToThis.INSTANCE) 1 else -1
    }
}
