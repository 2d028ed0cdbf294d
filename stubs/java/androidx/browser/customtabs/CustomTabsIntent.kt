// Stand-in for androidx.browser's custom-tabs intent (androidx.browser:browser, not served here): a VIEW intent
// asking for a custom tab, with its colour scheme. Launching it opens the address in whatever browser the
// intent resolves to.
package androidx.browser.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CustomTabsIntent private constructor(val intent: Intent) {

    fun launchUrl(context: Context, url: Uri) {
        intent.data = url
        context.startActivity(intent)
    }

    class Builder {
        private var colorScheme: CustomTabColorSchemeParams? = null

        fun setDefaultColorSchemeParams(params: CustomTabColorSchemeParams) = apply { colorScheme = params }

        fun build(): CustomTabsIntent {
            val intent = Intent(Intent.ACTION_VIEW)
            // The session extra (here empty) is what makes a browser open the address as a custom tab.
            intent.putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
            colorScheme?.let { intent.putExtras(it.toBundle()) }
            return CustomTabsIntent(intent)
        }
    }

    companion object {
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
