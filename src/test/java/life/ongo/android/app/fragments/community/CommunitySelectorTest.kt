package life.ongo.android.app.fragments.community

import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.signInMember
import life.ongo.android.app.fragments.settings.switchCommunity
import life.ongo.android.app.managers.OGCommunityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.waitFor

/** Switching community from the settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class CommunitySelectorTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun switchingCommunityRelaunchesTheAppInTheNewCommunity() {
        backend.signInMember()
        val shell = openShell()
        val switchedAt = backend.server.store.requests.size

        val relaunched = shell.switchCommunity(backend, "Trail Club")

        // The relaunched shell renews the sign-in; what it loads then (the library tags) is the
        // new community's.
        val requests = backend.server.store.requests
        waitFor("the relaunch's sign-in") { requests.drop(switchedAt).any { it.path == "/auth/email/refresh" } }
        val signedInAt = requests.indexOfLast { it.path == "/auth/email/refresh" }
        waitFor("the tags after the sign-in") { requests.drop(signedInAt).any { it.path.startsWith("/api/mobile/tags/list/") } }
        val tags = requests.drop(signedInAt).first { it.path.startsWith("/api/mobile/tags/list/") }
        assertEquals("/api/mobile/tags/list/$TRAIL_CLUB", tags.path)
        assertEquals(TRAIL_CLUB, tags.header("Ongo-Community-Identifier"))
        assertEquals(TRAIL_CLUB, requests.drop(signedInAt).first { it.path == "/auth/email/refresh" }.header("Ongo-Community-Identifier"))
        assertEquals("Trail Club", OGCommunityManager.community?.name)
        assertFalse(relaunched.isFinishing)
    }

    private companion object {
        const val TRAIL_CLUB = "app.ongo.community.21a12f9e5ccd4c9d9c59c2dd07e04a09"
    }
}
