package life.ongo.android.app.fragments.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.settings.MEMBER_EMAIL
import life.ongo.android.app.fragments.settings.MEMBER_PASSWORD
import life.ongo.android.app.fragments.settings.openProfileTab
import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.signInMember
import life.ongo.android.app.utils.UnitConversionUtil
import com.telvora.core.unit_system.UnitMeasurementSystem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.waitFor

/**
 * Play services' part of a map, which this machine lacks: an object of the maps module's own
 * interface type whose calls draw nothing, answer "done" and hand back more such objects.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> mapsModule(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
    when {
        method.returnType == Boolean::class.javaPrimitiveType -> true
        method.returnType.isInterface -> mapsModule(method.returnType)
        else -> null
    }
} as T

/** The timeline's first row of the given holder type, once the profile tab shows it. */
fun <T : RecyclerView.ViewHolder> OGActivity.timelineRow(type: Class<T>): T {
    val timeline: RecyclerView = openProfileTab().binding.listRecycler
    val row = { (0 until timeline.childCount).map { timeline.getChildViewHolder(timeline.getChildAt(it)) }.filterIsInstance(type).firstOrNull() }
    waitFor("the row on the timeline") { row() != null }
    return row()!!
}

/** Play services hands the run's screen its map, which then reports itself loaded. */
fun ProfileRunSummaryFragment.mapLoaded() {
    CameraUpdateFactory.zza(mapsModule(ICameraUpdateFactoryDelegate::class.java))
    BitmapDescriptorFactory.zza(mapsModule(com.google.android.gms.internal.maps.zzi::class.java))
    onMapReady(GoogleMap(mapsModule(IGoogleMapDelegate::class.java)))
    onMapLoaded()
}

/** The figure the run's screen shows above the given label. */
fun ProfileRunSummaryFragment.figure(label: Int): String =
    ((requireView().findViewById<View>(label).parent as ViewGroup).getChildAt(1) as TextView).text.toString()

/**
 * The rows of the profile timeline that open another screen: a past run and a completed
 * program (clicklisteners.DispatchingClickListener kind 5).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class ProfileTimelineRowsTest {
    @get:Rule
    val backend = AppBackend()

    private val start = Instant.now().minusSeconds(86_400).truncatedTo(ChronoUnit.SECONDS)

    /** The member signed in, with an object their phone synced to the backend replacement yesterday. */
    private fun memberWithSynced(type: String, thing: JSONObject) {
        backend.signInMember()
        val member = backend.server.store.userByEmail(MEMBER_EMAIL)!!["_id"] as String
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        val login = JSONObject().put("email", MEMBER_EMAIL).put("password", MEMBER_PASSWORD)
        val token = http.newCall(Request.Builder().url(backend.server.url() + "auth/local/login").post(login.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        thing.put("owner", member).put("user", member).put("createdAt", start.toString())
        val record = JSONObject().put("objType", type).put("objRef", thing.getString("_id")).put("change", "update").put("object", thing)
        http.newCall(Request.Builder().url(backend.server.url() + "api/sync/bulk").header("Authorization", "Bearer $token")
            .post(JSONArray().put(record).toString().toRequestBody(json)).build()).execute().close()
    }

    @Test
    fun aPastRunOpensFromTheTimelineWithItsFigures() {
        // A run of 2.5 km in 15 minutes: three points, at 40, 35 and 60 m.
        val points = JSONArray(listOf(40.0, 35.0, 60.0).mapIndexed { i, altitude ->
            JSONObject().put("seg", 0).put("lat", 52.52 + i * 0.005).put("long", 13.405).put("altitude", altitude)
                .put("timestamp", start.plusSeconds(i * 450L).toString())
        })
        memberWithSynced("data-workout-run", JSONObject().put("_id", "run-1").put("type", "og.outdoor").put("runDistance", 2500.0)
            .put("runDuration", 900.0).put("locations", points))
        val shell = openShell()
        shell.timelineRow(ProfileTimelineDataWorkoutRunViewHolder::class.java).binding.root.performClick()
        val summary = awaitScreen(shell, ProfileRunSummaryFragment::class.java)

        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        summary.mapLoaded()

        // Each figure stands above its label; the elevation row holds the climb, then the highest point.
        val elevation = (summary.requireView().findViewById<ViewGroup>(R.id.runSummaryElevationContainer).getChildAt(0) as ViewGroup)
        waitFor("the run's figures") { idleMainLooper(); summary.figure(R.id.runSummaryTimeLabel) == "15:00" }
        assertEquals("2.50 km", summary.figure(R.id.runSummaryDistanceLabel))
        assertEquals("06:00", summary.figure(R.id.runSummaryPaceLabel))
        assertEquals(listOf("25 m", "60 m"), (0..1).map { (elevation.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aCompletedProgramOpensItsPreview() {
        memberWithSynced("track-complete", JSONObject().put("_id", "track-complete-1").put("track", "track-calm").put("trackTitle", "Calm Mornings"))
        val shell = openShell()
        shell.timelineRow(ProfileCompleteViewHolder::class.java).binding.profileCompleteContainer.performClick()

        assertEquals("track-calm", awaitScreen(shell, ProgramPreviewFragment::class.java).args.trackId)
    }
}
