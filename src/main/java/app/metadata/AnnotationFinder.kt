/*
 * Visits the annotations of a compiled Kotlin/JVM class and records, through a Ref.BooleanRef
 * shared with whoever created it, whether the repeatable-annotation container meta-annotation
 * appears. The flag only ever goes from false to true, and the creator reads element after the
 * visit.
 */
package app.metadata

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

class AnnotationFinder(
    private val foundFlag: Ref.BooleanRef
) : KotlinJvmBinaryClass.AnnotationVisitor {
    /**
     * Nothing to finish, since the flag is set as each annotation arrives.
     */
    override fun visitEnd() {
    }

    /**
     * Sets foundFlag once an annotation of class JvmAbi.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION is visited; returning null skips that
     * annotation's arguments.
     */
    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) foundFlag.element = true
        return null
    }
}
