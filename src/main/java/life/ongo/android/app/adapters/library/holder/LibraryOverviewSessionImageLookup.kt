/*
 * A Function0 that finds the session card's ImageView by id under the given view and keeps no
 * cached reference.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import android.widget.ImageView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

internal class LibraryOverviewSessionImageLookup(private val view: View) : Function0<ImageView> {

    override operator fun invoke() : ImageView = view.findViewById(R.id.programSessionCardImage)
}
