package life.ongo.android.app.extensions

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Sends a broadcast with [action] that only this app's receivers get. */
fun Context.sendAppBroadcast(action: String) {
    sendBroadcast(Intent(action).setPackage(packageName))
}

/** Shows the string [titleRes] as the title of this activity's action bar. */
fun AppCompatActivity.setScreenTitle(context: Context, titleRes: Int) {
    supportActionBar?.title = context.getString(titleRes)
}
