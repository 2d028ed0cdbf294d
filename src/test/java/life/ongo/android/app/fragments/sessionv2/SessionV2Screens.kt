package life.ongo.android.app.fragments.sessionv2

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import com.telvora.session.features.immersive_session.ImmersiveSessionFragment
import com.telvora.session.features.immersive_session.fragment.ChoiceNodeFragment
import com.telvora.session.features.immersive_session.fragment.InputNodeFragment
import com.telvora.session.features.immersive_session.fragment.MarkdownNodeFragment
import com.telvora.session.features.immersive_session.fragment.QuoteNodeFragment
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.library.openShell
import life.ongo.android.app.fragments.library.tapCatalogItem
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * Signs a member in with the DevCycle flag [flag] served on, opens the library, taps the session
 * [title] and starts it from its preview; returns the shell once the player is on screen.
 */
fun startFromPreview(backend: AppBackend, title: String, flag: String = "session-ux-2023"): OGActivity {
    DevCycleClient.servedValues[flag] = true
    val shell = openShell(backend)
    tapCatalogItem(shell, title)
    val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
    waitFor("the preview to load") { preview.adapter != null && preview.binding.sessionPreviewStartButton.visibility == View.VISIBLE }
    preview.binding.sessionPreviewStartButton.performClick()
    idleMainLooper()
    return shell
}

/** The immersive player (the v2 player's middle page), once it shows its pager of nodes. */
fun immersivePlayer(player: SessionV2Fragment): ImmersiveSessionFragment {
    waitFor("the immersive player") {
        player.childFragmentManager.fragments.any { it is ImmersiveSessionFragment && it.view != null }
    }
    return player.childFragmentManager.fragments.first { it is ImmersiveSessionFragment } as ImmersiveSessionFragment
}

/** The node page the immersive player shows now, once it is of the given type and laid out. */
fun <T : Fragment> awaitNode(immersive: ImmersiveSessionFragment, type: Class<T>): T {
    val pager = immersive.requireView().findViewById<ViewPager2>(R.id.sessionContainerPager)
    waitFor("a ${type.simpleName} page") {
        shownNode(immersive, pager)?.let { type.isInstance(it) && it.view != null } == true
    }
    return type.cast(shownNode(immersive, pager))
}

/** Strength Sampler's way to its set: the timer's and quote's Next, the first option, the markdown's Next. */
fun walkToTheSet(immersive: ImmersiveSessionFragment): InputNodeFragment {
    awaitNode(immersive, TimerNodeFragment::class.java).binding.timerNodeNext.performClick()
    awaitNode(immersive, QuoteNodeFragment::class.java).requireView().findViewById<View>(R.id.quoteNodeNext).performClick()
    val options = awaitNode(immersive, ChoiceNodeFragment::class.java).binding.choiceNodeRecyclerView
    waitFor("the choice's options") { options.childCount == 2 }
    options.getChildAt(0).findViewById<CompoundButton>(R.id.sessionChoiceButton).performClick()
    awaitNode(immersive, MarkdownNodeFragment::class.java).requireView().findViewById<View>(R.id.markdownNodeNext).performClick()
    return awaitNode(immersive, InputNodeFragment::class.java)
}

private fun shownNode(immersive: ImmersiveSessionFragment, pager: ViewPager2): Fragment? {
    val id = pager.adapter?.getItemId(pager.currentItem) ?: return null
    return immersive.childFragmentManager.findFragmentByTag("f$id")
}

/**
 * Lets the shell's navigation reach a destination whose screen belongs to an area not in the
 * build yet (the session summary): such a screen is an empty fragment.
 */
fun allowScreensNotBuilt(shell: OGActivity) {
    val host = shell.supportFragmentManager.fragments.first { it is NavHostFragment }
    host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            Fragment()
        }
    }
}
