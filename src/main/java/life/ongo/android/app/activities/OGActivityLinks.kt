package life.ongo.android.app.activities

import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController

/**
 * Follows an in-app link (a home card's, a notification's) from a view of the main shell. A link to
 * another tab of the bottom navigation opens that tab as a tap on it does, so each tab keeps its own
 * back stack; any other link opens the screen of the main graph that declares it.
 */
fun View.openLink(link: Uri) {
    val controller = findNavController()
    val target = controller.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(link).build())?.destination
    val shell = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<OGActivity>().firstOrNull()
    val tab = target?.let { shell?.bottomNavigationView?.menu?.findItem(it.id) }
    if (shell != null && tab != null && !tab.isChecked) {
        shell.bottomNavigationView.selectedItemId = tab.itemId
    } else {
        controller.navigate(link)
    }
}
