/*
 * Lets a coroutine scope be closed with use; closing cancels the context's Job, if any, without a
 * cause.
 */
package scope

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CoroutineScopeCloseable(override val coroutineContext: CoroutineContext)  : AutoCloseable, CoroutineScope {


    override fun close() {
        coroutineContext.cancel(null)
    }
}
