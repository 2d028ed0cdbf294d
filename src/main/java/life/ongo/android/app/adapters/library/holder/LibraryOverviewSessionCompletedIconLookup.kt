/*
 * A Function0 returning the session card's completed-icon ImageView, looked up by id under the
 * given view on every invoke.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import android.widget.ImageView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

internal class LibraryOverviewSessionCompletedIconLookup(private val view: View) : Function0<ImageView> {

    override operator fun invoke() : ImageView = view.findViewById(R.id.programSessionCardCompleted)
}
