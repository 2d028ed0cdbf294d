package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Opens an AppsFlyer deep link (only reported with an AppsFlyer key): a found link's value is
 * handed to the app's own VIEW intent filters, the way a tapped link would be. kind is the id the
 * caller gives this listener; OGApplication passes 18.
 */
class DeepLinkHandler(val context: Context, val kind: Int) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) {
            return
        }
        val value = result.deepLink?.deepLinkValue ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
