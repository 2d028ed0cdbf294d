package app.metadata

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.v_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

class AnnotationFinder(
    private val foundFlag: Ref.BooleanRef
) : KotlinJvmBinaryClass.AnnotationVisitor {
    override fun visitEnd() {
    }

    /**
     * Sets foundFlag once an annotation of class v_2.b is visited; returning null skips that
     * annotation's arguments.
     */
    override fun visitClass(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == v_2.b) foundFlag.element = true
        return null
    }
}
