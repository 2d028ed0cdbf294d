package customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils

/**
 * Picks the browser that shows Custom Tabs (the steps DispatchingClickListener runs for links).
 */
object CustomTabsHelper {
    /** The browser package picked, kept for later calls (the link node's pick keeps it here too). */
    var packageNameToUse: String? = null

    /**
     * The package of a browser that provides the Custom Tabs service: the only one, else the
     * default browser when it is one, else Chrome, Chrome Beta, Chrome Dev or the local Chrome
     * build; null when there is none. The answer is kept for later calls.
     */
    fun getCustomTabsPackageName(context: Context): String? {
        packageNameToUse?.let { return it }
        val pm = context.packageManager
        val browserIntent = Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val defaultPackage = pm.resolveActivity(browserIntent, 0)?.activityInfo?.packageName
        val browsers: List<ResolveInfo> = pm.queryIntentActivities(browserIntent, 0)
        val candidates = browsers.map { it.activityInfo.packageName }.filter {
            pm.resolveService(Intent("android.support.customtabs.action.CustomTabsService").setPackage(it), 0) != null
        }
        packageNameToUse = when {
            candidates.isEmpty() -> null
            candidates.size == 1 -> candidates[0]
            !TextUtils.isEmpty(defaultPackage) && candidates.contains(defaultPackage) -> defaultPackage
            else -> listOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.google.android.apps.chrome")
                .firstOrNull { candidates.contains(it) }
        }
        return packageNameToUse
    }

    /**
     * Names the app's keep-alive service in the tab's intent, so the browser keeps the app's
     * process alive while the tab shows.
     */
    fun prepareCustomTabsIntent(context: Context, intent: Intent) {
        intent.putExtra("android.support.customtabs.extra.KEEP_ALIVE",
            Intent().setClassName(context.packageName, "keepalive.KeepAliveService"))
    }
}
