package life.ongo.android.app.viewmodels

import life.ongo.android.app.globals.OGFeatureFlags

/** Returns whether the favorites feature flag is enabled. */
internal class ShowBookmarksFlag(private val viewModel: LibraryViewModel) : () -> Boolean {
    /**
     * If the flag cannot be resolved, false is used and favorites stay hidden.
     */
    override fun invoke(): Boolean =
        viewModel.dvcClient.variable(OGFeatureFlags.FAVORITES.id, false).value
}
