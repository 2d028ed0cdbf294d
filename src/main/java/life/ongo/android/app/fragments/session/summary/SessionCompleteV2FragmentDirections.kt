package life.ongo.android.app.fragments.session.summary

import androidx.navigation.NavDirections

/**
 * The session outro's navigation: a progress photo or video opens full screen.
 */
class SessionCompleteV2FragmentDirections private constructor() {
    companion object {
        fun actionSessionCompleteToMediaSource(sourceUrl: String?, sourceType: String?): NavDirections =
            ActionSessionCompleteFragmentToSessionSummaryProgressMediaFragment(sourceUrl, sourceType)
    }
}
