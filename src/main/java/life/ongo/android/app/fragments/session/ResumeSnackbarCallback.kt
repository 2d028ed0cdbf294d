package life.ongo.android.app.fragments.session

/**
 * The resume offer's action: the pager goes to the page the saved progress holds.
 */
fun resumeSnackbarCallback(fragment: SessionFragment): () -> Unit = {
    fragment.viewPager.setCurrentItem(fragment.sessionManager.progress?.pageIndex ?: 0, true)
}
