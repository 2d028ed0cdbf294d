/*
 * Wraps a one-argument Kotlin function as an activity result callback, forwarding each result to
 * it unchanged.
 */
package life.ongo.android.app.fragments.session.summary

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionCallbackAdapter(private val function: Function1<Any?, Unit>, private val kind: Int) :
    ActivityResultCallback<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun onActivityResult(result: Any?) {
        this.function.invoke(result)
    }

    /**
     * Equality and hashCode both rest only on the wrapped function, so two adapters around one
     * function are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ActivityResultCallback<*>) && (other is FunctionAdapter) &&
            this.function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
