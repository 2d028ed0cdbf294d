/*
 * Wraps a class descriptor as a TypeProvider whose type is the class's default type, while
 * equality and hashing defer to the wrapped descriptor.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorWrapper(
    classDescriptor: b_2
): TypeProvider {

    val classDescriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A non-wrapper argument becomes null here, so the descriptor is compared against null.
        return classDescriptor.equals((other as? ClassDescriptorWrapper)?.classDescriptor)
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }



}
