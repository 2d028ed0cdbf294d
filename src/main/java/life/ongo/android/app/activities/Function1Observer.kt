/*
 * Adapts a one-argument function into a LiveData Observer whose equality and hash come from that
 * function, so separate wrappers of one lambda count as the same observer.
 */
package life.ongo.android.app.activities

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class Function1Observer<T>(
    val function: Function1<T, Unit>,
    val kind: Int,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches when its delegate equals this
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
