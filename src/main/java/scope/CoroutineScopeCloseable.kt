package scope

import androidx.work.impl.model.f_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Implements AutoCloseable so a scope can close with use blocks.
 */
class CoroutineScopeCloseable(override val coroutineContext: CoroutineContext)  : AutoCloseable, CoroutineScope {


    override fun close() {
        f_2.s(coroutineContext, null)
    }
}
