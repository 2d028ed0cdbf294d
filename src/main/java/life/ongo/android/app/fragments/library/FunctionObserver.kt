/*
 * Adapts a plain function into a LiveData Observer that hands each changed value straight to that
 * function.
 */
package life.ongo.android.app.fragments.library

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(magnituteValue: Any?) {
        function.invoke(magnituteValue)
    }

    /**
     * Two adapters are equal when they wrap the same function, so LiveData treats separate
     * wrappers of one function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
