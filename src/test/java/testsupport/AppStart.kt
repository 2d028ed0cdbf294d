package testsupport

import backend.BackendServer
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.AuthUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.PrefsUtil

/**
 * What is stored on the device before the app starts: the endpoint setting (the encrypted
 * "appPrefs" value "endpoint") and, for a signed-in device, the credentials auto-login reads (the
 * encrypted "auth" values "email" and "password"). Set before the application is created (tests
 * use @LazyApplication), written when it starts.
 */
object DeviceSettings {
    var endpoint: String? = null
    var email: String? = null
    var password: String? = null
}

/**
 * Application's onCreate as Robolectric runs it, first writing [DeviceSettings] into the app's own
 * preferences (through PrefsUtil), so OGApplication.onCreate finds them as on a device where they
 * were saved earlier; then, as the system does before the application's own onCreate and
 * Robolectric does not, the process gets its default name, the network is validated, and the
 * manifest's content providers start: androidx.startup's InitializationProvider starts
 * WorkManager and ProcessLifecycleOwner for this application.
 */
@Implements(Application::class)
class StoredSettingsApplication : ShadowApplication() {
    @Implementation
    protected fun onCreate() {
        freshProcess()
        DeviceSettings.endpoint?.let { PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", it).commit() }
        if (DeviceSettings.email != null) {
            PrefsUtil.getEncryptedPrefs("auth").edit()
                .putString("email", DeviceSettings.email).putString("password", DeviceSettings.password).commit()
        }
        val app = RuntimeEnvironment.getApplication()
        // A device names the app's process after its package (Robolectric leaves it unset), which
        // WorkManager checks before it schedules work in this process.
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        // A device's network is validated (it reaches the internet); Robolectric's is not, and
        // work that needs a connection waits for a validated network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        @Suppress("DEPRECATION")
        for (info in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }
}

/**
 * What a new process starts with, for the app state Robolectric keeps between tests (it keeps
 * static fields): the signed-in state and community of AuthUtil and OGCommunityManager, whose
 * LiveData also lose any value posted to the previous test's main looper, and the singletons of
 * androidx.startup and WorkManager, which the manifest's provider then sets up anew.
 */
private fun freshProcess() {
    // A value posted by the previous test is delivered first; one whose delivery was dropped with
    // that test's looper is cleared, or LiveData would never post again.
    idleMainLooper()
    val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
    val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
    for (data in listOf(AuthUtil.authState, AuthUtil.loggedInState)) pending.set(data, notSet)
    AuthUtil.authState.value = OGAuthState.INITIALIZING
    AuthUtil.loggedInState.value = false
    AuthUtil.authToken = null
    AuthUtil.currentUser = null
    AuthUtil.userId = null
    OGCommunityManager.community = null
    OGCommunityManager.member = null
    OGCommunityManager.accountGoal = ""
    OGCommunityManager.accountExp = ""
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/**
 * A new start of the app on this device, as after its process ended: a new application object of
 * the manifest's class on the same files and preferences, created as the system creates one (its
 * onCreate starts auto-login). What [DeviceSettings] holds is written again first, so clear what
 * the device should no longer have.
 */
fun startAppAgain(): Application {
    val device = RuntimeEnvironment.getApplication()
    // The ended process's lock on the media cache folder went with it.
    com.google.android.exoplayer2.upstream.cache.SimpleCache::class.java.getDeclaredMethod("unlockFolder", File::class.java)
        .apply { isAccessible = true }.invoke(null, File(device.cacheDir, "media_downloads"))
    val app = device.javaClass.getDeclaredConstructor().newInstance()
    Application::class.java.getDeclaredMethod("attach", android.content.Context::class.java)
        .apply { isAccessible = true }.invoke(app, device.baseContext)
    app.onCreate()
    return app
}

/** Starts the activity the intent names, as the system would, and lets it settle. */
@Suppress("UNCHECKED_CAST")
fun startActivity(intent: Intent): Activity {
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    idleMainLooper()
    return activity
}

fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The next activity the app starts by itself within the time allowed (its background work, such as
 * auto-login and the maintenance check, runs on other threads meanwhile), or null.
 */
fun nextStartedActivity(app: Application, timeoutMs: Long = 30_000): Intent? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idleMainLooper()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(25)
    }
    return null
}

/**
 * Waits until the app's own auto-login (started by OGApplication.onCreate on another thread) has
 * settled the signed-in state, so that no start work outlives its test.
 */
fun awaitAutoLogin(timeoutMs: Long = 30_000) {
    val end = System.currentTimeMillis() + timeoutMs
    while (AuthUtil.authState.value == OGAuthState.INITIALIZING && System.currentTimeMillis() < end) {
        idleMainLooper()
        Thread.sleep(25)
    }
    idleMainLooper()
}

/**
 * Waits until the app's background work against the backend replacement has settled (no request
 * for [quietMs]), so that none of it runs on into the next test and creates that test's
 * application on a worker thread.
 */
fun awaitQuiet(backend: BackendServer, quietMs: Long = 750, timeoutMs: Long = 15_000) {
    val end = System.currentTimeMillis() + timeoutMs
    var seen = backend.store.requests.size
    var since = System.currentTimeMillis()
    while (System.currentTimeMillis() < end) {
        idleMainLooper()
        Thread.sleep(50)
        val now = backend.store.requests.size
        if (now != seen) {
            seen = now
            since = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - since >= quietMs) {
            return
        }
    }
}

/**
 * What the activity shows: the screen its navigation host holds, or its top fragment, or that
 * there is none.
 */
fun shownScreen(activity: Activity): String {
    val top = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull() ?: return "no fragment"
    if (top is NavHostFragment) {
        val screen = top.childFragmentManager.primaryNavigationFragment ?: top.childFragmentManager.fragments.lastOrNull()
        return screen?.let { "fragment ${it.javaClass.name}" } ?: "a navigation host with no screen yet (its graph has none)"
    }
    return "fragment ${top.javaClass.name}"
}

/** Draws the activity's window into a PNG file (Robolectric's native graphics). */
fun screenshot(activity: Activity, file: File): File {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
