package navigation

import androidx.navigation.NavOptions
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * The app's screen transitions for navigation it starts in code.
 */
object NavTransitions {
    /**
     * Navigation UI's default animations for entering and leaving a screen.
     */
    fun defaultOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()
}
