/*
 * Provides a comparator whose mode c, fixed at construction, picks one of ten orderings over
 * files, report attributes and kohii objects. Each compare call casts both arguments to the type
 * its mode expects, so other types throw ClassCastException. Modes above 8 or below 0 share the
 * last branch.
 */
package com.google.firebase.crashlytics.internal.common

import java.io.File
import java.util.Comparator
import ordering.IntOrder
import persistence.ReportFiles
import report.ReportAttribute
import report.ReportAttributeData

/** Comparator whose ordering is selected by [c]. */
class h_2(@JvmField val c: Int) : Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        when (c) {
            0 -> {
                val file = o as File
                // The arguments are swapped so that a file modified later sorts first.
                return java.lang.Long.compare((o1 as File).lastModified(), file.lastModified())
            }
            1 -> {
                val attribute = o as ReportAttribute
                val other = o1 as ReportAttribute
                return (attribute as ReportAttributeData).key.compareTo((other as ReportAttributeData).key)
            }
            2 -> {
                val file = o as File
                val other = o1 as File
                val name = file.name
                // Only the first ReportFiles.prefixLength characters of each name count, so files
                // sharing that prefix compare equal, and a shorter name makes substring throw.
                val length = ReportFiles.prefixLength
                return name.substring(0, length).compareTo(other.name.substring(0, length))
            }
            3 -> {
                val file = o as File
                val other = o1 as File
                // The arguments are swapped, giving descending name order.
                return other.name.compareTo(file.name)
            }
            4 -> {
                o as kohii.v1.core.n_2
                o1 as kohii.v1.core.n_2
                // Every pair compares equal, so a stable sort keeps the input order, while the
                // casts still reject other types.
                return 0
            }
            5 -> {
                val first = o as kohii.v1.core.y_2
                val second = o1 as kohii.v1.core.y_2
                // Orders by the horizontal centre of each element's c; mode 6 uses the vertical
                // centre instead.
                return IntOrder.compare(first.c.centerX(), second.c.centerX())
            }
            6 -> {
                val first = o as kohii.v1.core.y_2
                val second = o1 as kohii.v1.core.y_2
                return IntOrder.compare(first.c.centerY(), second.c.centerY())
            }
            7 -> {
                val first = o as kohii.v1.core.z_2
                val second = o1 as kohii.v1.core.z_2
                // Modes 7, 8 and the default pass 1, 0 and -1 respectively to first.c along with
                // the other element.
                return first.c(second, 1)
            }
            8 -> {
                val first = o as kohii.v1.core.z_2
                val second = o1 as kohii.v1.core.z_2
                return first.c(second, 0)
            }
            else -> {
                val first = o as kohii.v1.core.z_2
                val second = o1 as kohii.v1.core.z_2
                return first.c(second, -1)
            }
        }
    }
}
