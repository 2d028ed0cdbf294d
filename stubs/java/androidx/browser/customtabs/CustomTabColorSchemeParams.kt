// Stand-in for androidx.browser's custom-tab colour scheme (androidx.browser:browser, not served here): the
// toolbar colour, handed to the browser as a bundle.
package androidx.browser.customtabs

import android.os.Bundle

class CustomTabColorSchemeParams private constructor(val toolbarColor: Int?) {

    fun toBundle() = Bundle().apply {
        toolbarColor?.let { putInt(EXTRA_TOOLBAR_COLOR, it) }
    }

    class Builder {
        private var toolbarColor: Int? = null

        // The toolbar is always opaque: the colour's alpha is set to full.
        fun setToolbarColor(color: Int) = apply { toolbarColor = color or 0xFF000000.toInt() }

        fun build() = CustomTabColorSchemeParams(toolbarColor)
    }

    companion object {
        const val EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
    }
}
