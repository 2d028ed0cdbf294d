package life.ongo.android.app.utils

import androidx.lifecycle.g0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.v0_2
import com.telvora.session.features.activity_info.DispatchObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData : u0_2() {

    val pending = AtomicBoolean(false)

    override fun e(owner: g0_2, observer: v0_2) {
        super.e(owner, DispatchObserver(this, observer, 4))
    }

    override fun k(value: Any?) {
        // The flag is raised before super.k, so it is already true when the value is passed on.
        pending.set(true)
        super.k(value)
    }

}
