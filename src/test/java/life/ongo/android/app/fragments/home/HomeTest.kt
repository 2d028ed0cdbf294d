package life.ongo.android.app.fragments.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.community.CommunityFragment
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
 * (the feed as the sign-in loads it, its links to the other tabs), and the in-app
 * notifications, whose bell the home tab shows after any other tab.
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

        // The card's button follows its link to the library tab, which hides the toolbar; back on
        // the home tab the toolbar shows again, with the bell and no title.
        home.binding.list.findViewById<View>(R.id.homeCardCTA).performClick()
        awaitScreen(shell, LibraryFragment::class.java)
        assertEquals(R.id.libraryFragment, shell.bottomNavigationView.selectedItemId)
        assertEquals(View.GONE, shell.findViewById<View>(R.id.toolbarContainer).visibility)
        shell.findViewById<View>(R.id.homeFragment).performClick()
        awaitScreen(shell, HomeFragment::class.java)
        assertEquals(R.id.homeFragment, shell.bottomNavigationView.selectedItemId)
        assertEquals(View.VISIBLE, shell.findViewById<View>(R.id.toolbarContainer).visibility)
        assertTrue(shell.findViewById<Toolbar>(R.id.og_toolbar).menu.findItem(R.id.homeNotificationsItem)?.isVisible == true)
        assertEquals("", shell.findViewById<Toolbar>(R.id.og_toolbar).title.toString())
    }

    @Test
    fun aCarouselSessionOpensItsSessionPreview() {
        val userId = signUp()
        backend.server.store.collection("enrollment")["enrollment-c25k"] =
            mutableMapOf("_id" to "enrollment-c25k", "user" to userId, "track" to "track-c25k", "createdAt" to "2026-01-01T00:00:00.000Z")
        for (session in listOf("track-c25k-p1-s1", "track-c25k-p1-s2")) {
            backend.server.store.collection("sessionComplete")["complete-$session"] = mutableMapOf("_id" to "complete-$session",
                "user" to userId, "track" to "track-c25k", "trackSession" to session, "createdAt" to "2026-01-02T00:00:00.000Z")
        }
        val shell = signedInShell()
        val home = awaitScreen(shell, HomeFragment::class.java)

        // The program carousel shows the enrolled program's sessions from the current one (the
        // first not completed); swiped back, the completed ones are marked. A tap opens one's preview.
        val carousel = { home.binding.list.findViewById<RecyclerView>(R.id.homeProgramCarouselRecyclerView) }
        fun rows() = carousel()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        fun titles() = rows().map { it.findViewById<TextView>(R.id.homeProgramCarouselSessionTitle).text.toString() }
        waitFor("the program carousel") { titles().firstOrNull() == "Week 1 Day 3" }
        carousel()!!.scrollToPosition(0)
        waitFor("the first sessions") { titles().take(3) == listOf("Week 1 Day 1", "Week 1 Day 2", "Week 1 Day 3") }
        fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.homeProgramCarouselSessionTitle).text == title }
        fun marked(title: String) = row(title).findViewById<View>(R.id.homeProgramCarouselCompletedIcon).visibility == View.VISIBLE
        assertEquals(listOf(true, true, false), listOf("Week 1 Day 1", "Week 1 Day 2", "Week 1 Day 3").map { marked(it) })
        val row = row("Week 1 Day 2")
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

        // A tap marks it read and follows its deep link: the welcome opens the community tab.
        row("Welcome to the community!")!!.performClick()
        awaitScreen(shell, CommunityFragment::class.java)
        waitFor("the notice marked read") { backend.server.store.hasRead(userId, "notice-welcome") }

        // Back on the home tab, the list it was left on, under its own title; pulling it to refresh marks the rest read.
        shell.findViewById<View>(R.id.homeFragment).performClick()
        val again = awaitScreen(shell, HomeNotificationsFragment::class.java)
        assertEquals("Notifications", shell.findViewById<Toolbar>(R.id.og_toolbar).title.toString())
        val refresh = again.swipeRefreshLayout!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("all marked read") { backend.server.store.requests.any { it.path == "/api/mobile/notification/mark-all" } && !refresh.isRefreshing }
        waitFor("no unread left") { again.viewModel.unreadCount.value == 0 }
        assertTrue(backend.server.store.hasRead(userId, notice["_id"] as String))
    }
}
