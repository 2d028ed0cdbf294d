package life.ongo.android.app.utils

import androidx.lifecycle.Observer

/**
 * Hands a SingleEventLiveData's value on to the wrapped observer only while it is pending, so each
 * value set is delivered once.
 */
class SingleEventObserver<T>(private val liveData: SingleEventLiveData<T>, private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
