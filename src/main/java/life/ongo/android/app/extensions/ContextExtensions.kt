package life.ongo.android.app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Sends a broadcast with [action] that only this app's receivers get. */
fun Context.sendAppBroadcast(action: String) {
    sendBroadcast(Intent(action).setPackage(packageName))
}

/** Shows the string [titleRes] as this activity's title, which its action bar displays. */
fun Activity.setScreenTitle(context: Context, titleRes: Int) {
    title = context.getString(titleRes)
}
