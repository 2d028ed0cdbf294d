/*
 * Holds ClassId constants built from JvmAnnotationNames when the object is first used.
 */
package app.metadata

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object AnnotationNames {
    /**
     * Each FqName becomes a top-level ClassId, and the LinkedHashSet keeps this list's order on
     * iteration and drops duplicates.
     */
    val annotationClassIds: Set<ClassId> =
        listOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION
        ).mapTo(LinkedHashSet(), ClassId::topLevel)

    /**
     * Identifies the repeatable annotation.
     */
    val repeatableAnnotationId: ClassId =
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
