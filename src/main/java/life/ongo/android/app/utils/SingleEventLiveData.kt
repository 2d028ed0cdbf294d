package life.ongo.android.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvora.session.features.activity_info.DispatchObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData : MutableLiveData() {

    val pending = AtomicBoolean(false)

    override fun e(owner: LifecycleOwner, observer: Observer) {
        super.e(owner, DispatchObserver(this, observer, 4))
    }

    override fun k(value: Any?) {
        // The flag is raised before super.k, so it is already true when the value is passed on.
        pending.set(true)
        super.k(value)
    }

}
