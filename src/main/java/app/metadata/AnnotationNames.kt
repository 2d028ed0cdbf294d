package app.metadata

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object AnnotationNames {
    /**
     * LinkedHashSet keeps the listed order when iterated and drops duplicates; each name becomes a
     * top-level ClassId.
     */
    val annotationClassIds: Set<ClassId> =
        listOf(
            JvmAnnotationNames.a,
            JvmAnnotationNames.h,
            JvmAnnotationNames.i,
            JvmAnnotationNames.c,
            JvmAnnotationNames.d,
            JvmAnnotationNames.f
        ).mapTo(LinkedHashSet(), ClassId::topLevel)

    /**
     * Identifies the repeatable annotation.
     */
    val repeatableAnnotationId: ClassId =
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
