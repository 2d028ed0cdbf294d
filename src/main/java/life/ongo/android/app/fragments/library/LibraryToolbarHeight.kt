/*
 * On each call, returns the catalog toolbar height in pixels from the fragment's bound root view
 * resources.
 */
package life.ongo.android.app.fragments.library

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

private class LibraryToolbarHeight(private val fragment: LibraryFragment) : () -> Int {
    override fun invoke(): Int {
        return fragment.binding.root.context.resources.getDimensionPixelSize(R.dimen.catalog_toolbar_height)
    }
}
