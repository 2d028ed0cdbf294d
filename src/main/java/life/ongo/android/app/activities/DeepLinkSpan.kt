/*
 * A clickable text span that ignores the URL it was built with: a click navigates the activity's
 * nav controller to the deep link held in a string resource, then dismisses the snackbar in the
 * shared reference.
 */
package life.ongo.android.app.activities

import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

class DeepLinkSpan(
    val activity: OGActivity,
    val snackbarRef: Ref.ObjectRef<Snackbar>,
    url: String,
) : URLSpan(url) {
    override fun onClick(widget: View) {
        val host = activity
        host.navController.navigate(Uri.parse(host.getString(R.string.deep_link_create_password_ongo)))
        // The reference is filled only after the snackbar has been shown, so it can still be null
        // here.
        val element = snackbarRef.element
        if (element != null) {
            element.dismiss()
        }
    }
}
