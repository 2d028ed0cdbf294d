package life.ongo.android.app.fragments.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.File
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.settings.ProfileSettingsFragment
import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.open
import life.ongo.android.app.fragments.settings.signInMember
import life.ongo.android.app.utils.AuthUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * Editing the profile: the name and the avatar and the goal. Deleting a
 * timeline item is ProfileTabTest's.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ProfileEditTest {
    @get:Rule
    val backend = AppBackend()

    /** The records of the given type that syncs sent to the backend replacement, oldest first. */
    private fun synced(type: String): List<JSONObject> = backend.server.store.requests
        .filter { it.path == "/api/sync/bulk" }
        .flatMap { call -> JSONArray(String(call.body)).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        .filter { it.optString("objType") == type }

    @Test
    fun aChangedNameIsSynced() {
        backend.signInMember()
        val screen = openShell().open(R.id.profileSettingsFragment, ProfileSettingsFragment::class.java)

        screen.binding.secondInput.editText.setText("Grace")
        idleMainLooper()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.settingsProfileSave))

        waitFor("the new name to be synced") { synced("user").any { it.getJSONObject("object").optString("firstName") == "Grace" } }
        // The saved profile is loaded again, and the backend's profile carries the new name.
        val profile = OGApplication.ogComponent.profileFactory.get()
        waitFor("the reloaded profile") { profile.profileResponse.value?.user?.firstName == "Grace" }
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheAvatar() {
        backend.signInMember()
        val screen = openShell().open(R.id.profileSettingsFragment, ProfileSettingsFragment::class.java)
        // A picture in the app's shared images, handed in as the photo picker hands its choice.
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "images/portrait.jpg").apply { parentFile!!.mkdirs() }
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", picture)

        screen.onActivityResult(screen.pickImageRequestCode, Activity.RESULT_OK, Intent().setData(uri))

        waitFor("the avatar to be synced", 20_000) { synced("user").any { it.getJSONObject("object").optString("avatarUrl").isNotEmpty() } }
        val avatar = synced("user").last().getJSONObject("object").getString("avatarUrl")
        assertEquals(avatar, AuthUtil.currentUser?.avatarUrl)
        assertTrue(backend.server.store.requests.any { it.method == "POST" && it.path == "/upload" })
    }

    @Test
    fun choosingAGoalSavesItForTheCommunity() {
        backend.signInMember()
        val screen = openShell().open(R.id.profileGoalFragment, ProfileGoalFragment::class.java)
        val goals = screen.resources.getStringArray(R.array.account_setup_goal_values)
        val other = goals.first { it != "strength" }

        screen.onFieldChanged(other)

        val member = backend.server.store.userByEmail(life.ongo.android.app.fragments.settings.MEMBER_EMAIL)!!["_id"] as String
        waitFor("the goal to be saved") { backend.server.store.member(member)["goal"] == other }
    }
}
