/*
 * Wraps a no-argument function so that two wrappers around the same function are equal and hash
 * alike, comparing by the wrapped function instead of by wrapper identity.
 */
package life.ongo.android.app.activities

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter

class Function0Wrapper(
    val function: Function0<*>,
) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        val isWrapper = other is Function0Wrapper
        var result = false
        // Only another Function0Wrapper can match, and only when its delegate equals this
        // function.
        if (isWrapper && other is FunctionAdapter) {
            val delegate = other.functionDelegate
            result = function == delegate
        }
        return result
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
