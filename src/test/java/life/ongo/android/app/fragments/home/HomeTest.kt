package life.ongo.android.app.fragments.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.models.local.home.HomeCardPresenter
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.library.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.launch
import testsupport.signUp
import testsupport.waitFor

/**
 * The home tab of a signed-in member's main shell: the start screen and the bottom navigation
 * (job 15's feed as the sign-in loads it), and the in-app notifications (job 17).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class HomeTest {
    @get:Rule
    val backend = AppBackend()

    private fun signedInShell(): OGActivity {
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        return launch(OGActivity::class.java)
    }

    private fun signUp(): String {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "get_fit", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        return backend.server.store.userByEmail("ada@example.org")["_id"] as String
    }

    @Test
    fun theShellOpensOnTheHomeFeedAndTheTabsSwitch() {
        signUp()
        val shell = signedInShell()
        val home = awaitScreen(shell, HomeFragment::class.java)

        // The sign-in loaded the member's cards: the program carousel first, then the backend's card.
        waitFor("the home cards") { (home.viewModel.cards.value as List<*>?)?.size == 2 }
        assertEquals("Start your first program", (home.viewModel.cards.value!![1] as HomeCardPresenter).title)
        assertEquals(View.GONE, home.binding.container.visibility)
        assertTrue(backend.server.store.requests.any { it.path == "/api/mobile/home-v2/cards" })

        // The feed draws them: the greeting (no program started yet) and the backend's card.
        waitFor("the drawn cards") { texts(home.binding.list).containsAll(listOf("Welcome to OnGo", "Start your first program", "Pick a program in the library.", "Open library")) }

        shell.findViewById<View>(R.id.libraryFragment).performClick()
        awaitScreen(shell, LibraryFragment::class.java)
        shell.findViewById<View>(R.id.homeFragment).performClick()
        awaitScreen(shell, HomeFragment::class.java)
        assertEquals(R.id.homeFragment, shell.bottomNavigationView.selectedItemId)
    }

    @Test
    fun aCarouselSessionOpensItsSessionPreview() {
        val userId = signUp()
        backend.server.store.collection("enrollment")["enrollment-c25k"] =
            mutableMapOf("_id" to "enrollment-c25k", "user" to userId, "track" to "track-c25k", "createdAt" to "2026-01-01T00:00:00.000Z")
        val shell = signedInShell()
        val home = awaitScreen(shell, HomeFragment::class.java)

        // The program carousel shows the enrolled program's sessions; a tap opens one's preview.
        val carousel = { home.binding.list.findViewById<RecyclerView>(R.id.homeProgramCarouselRecyclerView) }
        waitFor("the program carousel") { carousel()?.let { texts(it).contains("Week 1 Day 2") } == true }
        val row = (0 until carousel()!!.childCount).map { carousel()!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.homeProgramCarouselSessionTitle).text == "Week 1 Day 2" }
        row.performClick()

        val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
        assertEquals("track-c25k", preview.navArgs.trackId)
        assertEquals(R.id.homeSessionPreviewFragment, shell.navController.currentDestination!!.id)
    }

    @Test
    fun notificationsShowTheUnreadCountAndAreMarkedRead() {
        val userId = signUp()
        val notice = backend.server.store.notifyMember(userId, "Your plan for the week is ready", "vendorapp://home")
        val shell = signedInShell()
        awaitScreen(shell, HomeFragment::class.java)

        // The bell counts the member's notice and the community's welcome.
        val menu = shell.findViewById<Toolbar>(R.id.og_toolbar).menu
        waitFor("the unread count") { menu.findItem(R.id.homeNotificationsItem)?.title == "Notifications (2)" }
        menu.performIdentifierAction(R.id.homeNotificationsItem, 0)
        val notifications = awaitScreen(shell, HomeNotificationsFragment::class.java)
        val list = notifications.requireView().findViewById<RecyclerView>(R.id.homeNotificationsRecyclerView)
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.homeNotificationTextLabel)?.text == text }
        waitFor("the notifications") { row("Your plan for the week is ready") != null && row("Welcome to the community!") != null }

        // A tap marks it read and follows its deep link.
        row("Your plan for the week is ready")!!.performClick()
        awaitScreen(shell, HomeFragment::class.java)
        waitFor("the notice marked read") { backend.server.store.hasRead(userId, notice["_id"] as String) }

        // Pulling the list to refresh marks the rest read.
        menu.performIdentifierAction(R.id.homeNotificationsItem, 0)
        val again = awaitScreen(shell, HomeNotificationsFragment::class.java)
        val refresh = again.swipeRefreshLayout!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("all marked read") { backend.server.store.requests.any { it.path == "/api/mobile/notification/mark-all" } && !refresh.isRefreshing }
        waitFor("no unread left") { again.viewModel.unreadCount.value == 0 }
        assertTrue(backend.server.store.hasRead(userId, "notice-welcome"))
    }
}
