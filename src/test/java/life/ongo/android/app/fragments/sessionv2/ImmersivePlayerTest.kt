package life.ongo.android.app.fragments.sessionv2

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.session.node.LinkSessionNode
import com.telvora.session.features.immersive_session.fragment.ChoiceNodeFragment
import com.telvora.session.features.immersive_session.fragment.LinkNodeFragment
import com.telvora.session.features.immersive_session.fragment.MarkdownNodeFragment
import com.telvora.session.features.immersive_session.fragment.QuoteNodeFragment
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import com.telvora.session.use_cases.TimerUseCase
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.waitFor
import java.time.Duration

/**
 * In the immersive player, with the countdown and the choice: with the flag
 * session-ux-2023 on, the session preview's start opens the session player v2 on its immersive
 * page; a countdown runs to its end and moves on, and a choice's answer decides which of the
 * conditional nodes after it the path takes; a link node's button opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ImmersivePlayerTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    @Test
    fun aCountdownRunsToItsEndAndTheNextNodeShows() {
        val shell = startFromPreview(backend, "Strength Sampler")
        val player = awaitScreen(shell, SessionV2Fragment::class.java)
        val immersive = immersivePlayer(player)

        val timer = awaitNode(immersive, TimerNodeFragment::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 + 5 + 1))

        val quote = awaitNode(immersive, QuoteNodeFragment::class.java)
        assertEquals(TimerUseCase.State.COMPLETED, timer.primaryViewModel!!.state)
        assertEquals("“Strength grows in the moments you keep going.”", quote.requireView().findViewById<TextView>(R.id.quoteNodeContent).text.toString())
    }

    @Test
    fun aLinkNodesButtonOpensItsLinkInABrowser() {
        val shell = startFromPreview(backend, "Full Body Sampler")
        val link = Uri.parse("https://example.org/warm-up")
        shadowOf(shell.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, link),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })
        val immersive = immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))
        val session = immersive.viewModel!!.sessionViewModel
        waitFor("the session's nodes") { session.conditionedPath.any { it is LinkSessionNode } }
        session.selectPathIndex(session.conditionedPath.indexOfFirst { it is LinkSessionNode })

        awaitNode(immersive, LinkNodeFragment::class.java).requireView().findViewById<View>(R.id.linkNodeCTA).performClick()

        val opened = generateSequence { shadowOf(shell).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(link, opened.data)
    }

    @Test
    fun aChoiceTakesTheNodePathItsConditionNames() {
        val shell = startFromPreview(backend, "Strength Sampler")
        val immersive = immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))
        awaitNode(immersive, TimerNodeFragment::class.java).binding.timerNodeNext.performClick()
        awaitNode(immersive, QuoteNodeFragment::class.java).requireView().findViewById<View>(R.id.quoteNodeNext).performClick()

        val choice = awaitNode(immersive, ChoiceNodeFragment::class.java)
        val options = choice.binding.choiceNodeRecyclerView
        waitFor("the choice's options") { options.childCount == 2 }
        options.getChildAt(0).findViewById<CheckBox>(R.id.sessionChoiceButton).performClick()

        val heavy = awaitNode(immersive, MarkdownNodeFragment::class.java)
        assertEquals("Load the bar: five heavy reps.", heavy.requireView().findViewById<TextView>(R.id.markdownNodeContent).text.toString().trim())
        val path = immersive.viewModel!!.sessionViewModel.conditionedPath.map { it.title }
        assertEquals(listOf("Get moving", "Mindset", "Ready for a heavy set?", "Heavy day", "Goblet squat"), path)
    }

    @Test
    fun theShownNodeStaysItsPageWhenTheAppComesBackFromTheBackground() {
        val shell = startFromPreview(backend, "Strength Sampler")
        val immersive = immersivePlayer(awaitScreen(shell, SessionV2Fragment::class.java))
        awaitNode(immersive, TimerNodeFragment::class.java).binding.timerNodeNext.performClick()
        val quote = awaitNode(immersive, QuoteNodeFragment::class.java)

        // The app goes to the background and comes back.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(shell)
        instrumentation.callActivityOnStop(shell)
        instrumentation.callActivityOnStart(shell)
        instrumentation.callActivityOnResume(shell)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(quote, awaitNode(immersive, QuoteNodeFragment::class.java))
    }
}
