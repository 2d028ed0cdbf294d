package life.ongo.android.app.extensions

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataExtensionsTest {

    @Test
    fun updateSetsOnTheMainThreadAndPostsFromOthers() {
        val loading: LiveData<Boolean> = MutableLiveData(false)

        loading.update(true)
        assertEquals(true, loading.value)

        val worker = Thread { loading.update(false) }
        worker.start()
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loading.value)
    }
}
