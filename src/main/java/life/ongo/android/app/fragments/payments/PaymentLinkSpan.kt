/*
 * A clickable text span that, when tapped, opens its fixed URL through the owning
 * PaymentFragment's openUrl extension.
 */
package life.ongo.android.app.fragments.payments

import android.text.style.ClickableSpan
import android.view.View
import life.ongo.android.app.extensions.openUrl

internal class PaymentLinkSpan(private val fragment: PaymentFragment, private val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.openUrl(url)
    }
}
