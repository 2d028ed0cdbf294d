package keepalive

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service a Custom Tab's KEEP_ALIVE extra names: a browser binds to it while it shows a tab the
 * app opened, which keeps the app's process alive. It does nothing else.
 */
class KeepAliveService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
