package life.ongo.android.app.extensions

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value of a LiveData that is a [MutableLiveData] underneath: at once on the main thread,
 * posted to it from any other thread.
 */
fun <T> LiveData<T>.update(value: T) {
    val data = this as MutableLiveData<T>
    if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
}
