/*
 * A URL span that logs the link on tap and hands it to the holder's listener, expected to be a
 * community fragment.
 */
package life.ongo.android.app.adapters.community.holder

import android.text.style.URLSpan
import android.view.View
import life.ongo.android.app.fragments.community.CommunityBaseFragment
import logging.AppLogHolder

class LinkSpan(private val holder: CommunityEntityMediaHolder, url: String?) :
    URLSpan(url) {
    /**
     * Without a listener the tap is only logged; a listener of another type makes the cast throw.
     */
    override fun onClick(widget: View) {
        AppLogHolder.errorReporter.log(url)
        val listener = holder.listener
        if (listener != null) {
            (listener as CommunityBaseFragment).linkClicked(url)
        }
    }
}
