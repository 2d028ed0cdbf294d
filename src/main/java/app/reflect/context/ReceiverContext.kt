/*
 * Holds a receiver's declaration, type and optional name as a context; the two public constructors
 * record whether the declaration is a class or some other declaration, and that choice changes
 * only the text that toString builds.
 */
package app.reflect.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ReceiverContext private constructor(
    val declaration: Any,
    type: KotlinType,
    val receiverName: Name?,
    private val kind: Int
): AbstractContext(type), ContextProvider {

    constructor(declarationDescriptor: DeclarationDescriptor, receiverType: KotlinType, receiverName: Name?)
        : this(declarationDescriptor, receiverType, receiverName, 1)

    constructor(classDescriptor: ClassDescriptor, receiverType: KotlinType, receiverName: Name?)
            : this(classDescriptor, receiverType, receiverName, 0)

    override fun toString(): String {
        // Only class receivers (kind 0) prefix the text with their type.
        return when(kind) {
            0 -> "$type: Ctx { $declaration }"
            else -> "Cxt { $declaration }"
        }
    }

}
