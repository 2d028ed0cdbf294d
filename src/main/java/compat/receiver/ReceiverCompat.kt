package compat.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat

/**
 * Helper for accessing features in [Context]
 */
object ReceiverCompat {

    /**
     * Register a receiver.
     *
     * When flag 4 is set and no permission is given, the receiver is guarded by
     * [Context]#getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION",
     * which the application must hold.
     */
    @JvmStatic
    fun registerReceiver(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        permission: String?,
        handler: Handler?,
        flags: Int
    ): Intent? {
        // The package-derived permission replaces the permission only when flag 4 is set and none
        // was given. Otherwise the caller's permission passes through unchanged.
        return if ((flags and 4) != 0 && permission == null) {
            val defaultPermission = context.packageName +
                    ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            // Any nonzero result here aborts with a RuntimeException before anything is
            // registered.
            if (ContextCompat.checkSelfPermission(context, defaultPermission) != 0) {
                throw RuntimeException(
                    "Permission " +
                            defaultPermission +
                            " is required by your application to receive broadcasts, " +
                            "please add it to your manifest"
                )
            }
            // On older platforms this overload takes no flags argument, so no flag bits reach the
            // platform on this path there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, defaultPermission, handler, flags)
            } else {
                context.registerReceiver(receiver, filter, defaultPermission, handler)
            }
        } else {
            // On older platforms only bit 1 of flags is forwarded. Bit 4 and all other bits are dropped.
            context.registerReceiver(
                receiver,
                filter,
                permission,
                handler,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) flags else flags and 1
            )
        }
    }

    /**
     * Request that a given application service be started in the foreground.
     */
    @JvmStatic
    fun startForegroundService(context: Context, service: Intent?): ComponentName? {
        return context.startForegroundService(
            service
        )
    }
}
