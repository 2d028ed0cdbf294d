/*
 * Combines several member scopes into one, so a caller can query them as a single scope. The
 * collect methods hand the same result list to each scope in list order, so entries are appended
 * in scope order and nothing is deduplicated. The name getters join each scope's lists into a new
 * ArrayList. refineProperty passes one descriptor through every scope in turn. With an empty scope
 * list, the collectors leave result unchanged, the name getters return an empty list and
 * refineProperty returns its input unchanged.
 */
package app.scope.composite

import kotlin.collections.builders.ListBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.l0_2
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.name.h_2

// Forwards every call to each inner scope in order.
class CompositeScope(
    private val scopes: List<MemberScope>
) : MemberScope {
    override fun collectPackageMembers(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2, result: ArrayList<Any>) {
        scopes.forEach { it.collectPackageMembers(contextReceiver, thisDescriptor, result) }
    }

    override fun collectFunctions(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2, name: h_2, result: ArrayList<Any>) {
        scopes.forEach { it.collectFunctions(contextReceiver, thisDescriptor, name, result) }
    }

    override fun collectProperties(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2, name: h_2, result: ListBuilder<Any>) {
        scopes.forEach { it.collectProperties(contextReceiver, thisDescriptor, name, result) }
    }

    override fun collectDeclaredFunctions(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: c_2, name: h_2, result: ArrayList<Any>) {
        scopes.forEach { it.collectDeclaredFunctions(contextReceiver, thisDescriptor, name, result) }
    }

    override fun getFunctionNames(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2): ArrayList<Any> {
        // Duplicates across scopes are kept: two scopes that each return [a] give [a, a]. The
        // flattened list is copied into a new ArrayList.
        return scopes.flatMap { it.getFunctionNames(contextReceiver, thisDescriptor) }.toCollection(ArrayList())
    }

    override fun getPropertyNames(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2): ArrayList<Any> {
        return scopes.flatMap { it.getPropertyNames(contextReceiver, thisDescriptor) }.toCollection(ArrayList())
    }

    override fun getNestedClassNames(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: c_2): ArrayList<Any> {
        return scopes.flatMap { it.getNestedClassNames(contextReceiver, thisDescriptor) }.toCollection(ArrayList())
    }

    override fun refineProperty(contextReceiver: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2, thisDescriptor: f_2, propertyDescriptor: l0_2): l0_2 {
        // Each scope refines the previous scope's output, so the order matters: with scopes A then
        // B, the result is B's refinement of A's refinement of the input.
        return scopes.fold(propertyDescriptor) { acc, scope ->
            scope.refineProperty(contextReceiver, thisDescriptor, acc)
        }
    }

}
