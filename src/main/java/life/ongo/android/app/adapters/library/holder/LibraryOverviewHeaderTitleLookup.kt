/*
 * A Function0 that searches the given view for the pack header title TextView by id each time it
 * is invoked.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

internal class LibraryOverviewHeaderTitleLookup(private val view: View) : Function0<TextView> {

    override operator fun invoke() : TextView = view.findViewById(R.id.libraryPackHeaderTitle)
}
