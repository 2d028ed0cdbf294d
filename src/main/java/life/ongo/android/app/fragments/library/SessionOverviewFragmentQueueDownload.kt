/*
 * Adds queueDownload to LibrarySessionOverviewFragment, reading the library view model's current
 * downloadCount value.
 */
package life.ongo.android.app.fragments.library

fun LibrarySessionOverviewFragment.queueDownload() {
    val session = libraryViewModel.downloadCount.value

    session?.title
    session?.coverImage?.imageUrl
}
