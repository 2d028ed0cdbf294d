package testsupport

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Waits until [done] holds, letting the main thread run what the app's background work (network
 * calls on other threads) posts to it meanwhile; fails after the time allowed.
 */
fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
        Thread.sleep(25)
    }
}

/** Starts the activity as the system would, without an intent from the app. */
fun <T : Activity> launch(type: Class<T>): T {
    val activity = Robolectric.buildActivity(type).setup().get()
    idleMainLooper()
    return activity
}

/** The screen the activity's navigation host shows now. */
fun shownFragment(activity: FragmentActivity): Fragment {
    val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
    return host.childFragmentManager.fragments.last()
}

/** Waits until the activity's navigation host shows a screen of the given type, and returns it. */
fun <T : Fragment> awaitScreen(activity: FragmentActivity, type: Class<T>): T {
    waitFor("${type.simpleName} to show") { type.isInstance(shownFragment(activity)) }
    return type.cast(shownFragment(activity))
}

/** The component of the next activity the app starts by itself, or fails. */
fun nextStartedComponent(app: Application): String =
    nextStartedActivity(app)?.component?.className ?: throw AssertionError("No activity was started")

/** Whether the app started no activity meanwhile. */
fun startedNoActivity(app: Application): Boolean = shadowOf(app).nextStartedActivity == null

/**
 * Creates an account at the backend replacement, as the member's other device would have: signs up
 * and, when given, saves the community goal and experience level; a [premium] member has bought the
 * community's first plan in the store.
 */
fun BackendServer.signUp(email: String, password: String, goal: String? = null, exp: String? = null, premium: Boolean = false) {
    val http = OkHttpClient()
    val json = "application/json".toMediaType()
    val signup = JSONObject().put("firstName", "Ada").put("lastName", "Runner").put("email", email).put("password", password)
    val token = http.newCall(Request.Builder().url(url() + "api/users/signup").post(signup.toString().toRequestBody(json)).build())
        .execute().use { JSONObject(it.body!!.string()).getString("token") }
    if (goal != null || exp != null) {
        val setup = JSONObject().put("goal", goal ?: JSONObject.NULL).put("exp", exp ?: JSONObject.NULL)
        http.newCall(Request.Builder().url(url() + "api/community/account").header("Authorization", "Bearer $token")
            .post(setup.toString().toRequestBody(json)).build()).execute().close()
    }
    if (premium) {
        val plans = http.newCall(Request.Builder().url(url() + "api/mobile/subscription/plans").header("Authorization", "Bearer $token").build())
            .execute().use { org.json.JSONArray(it.body!!.string()) }
        val purchase = JSONObject().put("productId", plans.getJSONObject(0).getString("productId")).put("purchaseToken", "store-purchase")
        http.newCall(Request.Builder().url(url() + "api/subscription/google/process").header("Authorization", "Bearer $token")
            .post(purchase.toString().toRequestBody(json)).build()).execute().close()
    }
}

/**
 * The backend replacement for one test, with the app's endpoint setting pointing at it. After the
 * test the app's own start work settles and the server stops.
 */
class AppBackend : org.junit.rules.ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // Material's snackbar queue is one per process: a snackbar an earlier test left showing (its
        // timeout went with that test's looper) would hold back this test's snackbars.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        server = BackendServer().start()
        DeviceSettings.endpoint = server.url()
    }

    override fun after() {
        awaitAutoLogin()
        awaitQuiet(server)
        DeviceSettings.endpoint = null
        DeviceSettings.email = null
        DeviceSettings.password = null
        server.stop()
    }
}

/** The message of the alert dialog shown last, once one is showing. */
fun awaitAlertMessage(): String {
    waitFor("an alert") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    return dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString()
}
