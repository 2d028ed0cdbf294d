package life.ongo.android.app.fragments.session.summary

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import java.io.ByteArrayOutputStream
import java.io.File
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.adapters.profile.holder.ProfileRouteClickListener
import life.ongo.android.app.fragments.home.HomeFragment
import life.ongo.android.app.fragments.settings.openShell
import life.ongo.android.app.fragments.settings.switchCommunity
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.services.retrofit.SessionApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.launch
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.services.retrofit.MeasurementApi
import testsupport.appRetrofit
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.AuthUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.signUp
import testsupport.waitFor

/**
 * The session summary: a finished session's summary with its figures, its
 * notes, body measurements and progress media, the summary shared as an image, and a past summary
 * opened again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SessionSummaryTest {
    @get:Rule
    val backend = AppBackend()

    /** A member signed in on this device. */
    private fun signedIn() {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "get_fit", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        waitFor("the sign-in") { AuthUtil.authState.value == OGAuthState.LOGGED_IN }
    }

    /** A signed-in member who has just finished a session: saved as the player saves it (Room and the backend). */
    private fun finishedSession(): String {
        signedIn()
        val complete = OGSessionComplete().apply {
            objectId = "complete-1"
            sessionId = "track-c25k-p1-s1"
            trackId = "track-c25k"
            sessionTitle = "Week 1 Day 1"
            elapsedTime = 754.0
            trackSessionSummary = OGSessionCompleteSummary().apply {
                activityLogs = listOf(log("weight", 50.0, "kg"), log("repetitions", 10.0, null))
            }
        }
        runBlocking { OGApplication.ogComponent.sessionDataRepositoryProvider.get().saveSessionComplete("track-c25k-p1-s1", complete) }
        return complete.objectId
    }

    private fun log(type: String, value: Double, units: String?) = OGActivityLog().apply {
        this.type = type
        this.value = value
        this.units = units
        group = "set-1"
    }

    private fun summaryScreen(sessionCompleteId: String): Pair<SessionActivity, SessionSummaryFragment> {
        val intent = SessionActivityIntents.createSessionIntent(RuntimeEnvironment.getApplication(), sessionCompleteId, isMarkAsCompleted = true)
        val activity = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        idleMainLooper()
        val summary = awaitScreen(activity, SessionSummaryFragment::class.java)
        waitFor("the summary list") { summary.binding.summaryRecycler.adapter?.itemCount ?: 0 > 0 }
        return activity to summary
    }

    /** The list's row at the position, once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theSummaryOfAFinishedSessionShowsItsFigures() {
        val id = finishedSession()
        val (_, summary) = summaryScreen(id)
        val header = summary.binding.summaryRecycler.row(0)
        assertEquals("Week 1 Day 1", header.findViewById<TextView>(R.id.sessionSummaryHeaderTitle).text.toString())
        assertEquals("12:34", header.findViewById<TextView>(R.id.sessionSummaryMetricDurationValue).text.toString())
        // 50 kg lifted 10 times, shown in the member's units (pounds by default).
        assertEquals("1102", header.findViewById<TextView>(R.id.sessionSummaryMetricVolumeValue).text.toString())
        assertEquals("Volume (lbs)", header.findViewById<TextView>(R.id.sessionSummaryMetricVolumeLabel).text.toString())
    }

    /** The entries the backend holds for the completion, asked as the app asks. */
    private fun entries(sessionCompleteId: String): List<OGHealthData> = runBlocking {
        appRetrofit(backend.server).create(MeasurementApi::class.java).series(sessionCompleteId = sessionCompleteId, enrichData = true).results.orEmpty()
    }

    @Test
    fun notesAreSavedWithTheSummary() {
        val id = finishedSession()
        val (activity, summary) = summaryScreen(id)
        summary.binding.summaryRecycler.row(1).performClick()
        val notes = awaitScreen(activity, SessionSummaryNotesFragment::class.java)
        notes.binding.notesEditText.setText("Felt strong today")
        assertEquals("383", notes.binding.charCountIndicator.text.toString())
        notes.binding.saveButton.performClick()

        val shown = awaitScreen(activity, SessionSummaryFragment::class.java)
        waitFor("the note at the backend") { entries(id).any { it.type == "journal.note" } }
        assertEquals("Felt strong today", entries(id).single { it.type == "journal.note" }.content?.note)
        waitFor("the note in the summary") {
            shown.binding.summaryRecycler.row(1).findViewById<TextView>(R.id.sessionSummaryNotesSubtitle).text.toString() == "Felt strong today"
        }
    }

    /** A small picture, as PNG bytes. */
    private fun pngBytes(): ByteArray {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private fun RecyclerView.mediaGrid(): RecyclerView = row(2).findViewById(R.id.sessionSummaryMediaGrid)

    @Test
    fun aProgressPhotoIsUploadedListedAndDeleted() {
        val id = finishedSession()
        val (activity, summary) = summaryScreen(id)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val bytes = pngBytes()
        val photo = File(app.filesDir, "picked/progress.png").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val picked = FileProvider.getUriForFile(app, app.getString(R.string.fileprovider), photo)

        // The media prompt's "from the library, a photo" opens the system's image picker, which
        // hands back the member's photo.
        summary.onBackClicked()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        // Uploaded through the signed form, then recorded with the session's completion.
        waitFor("the photo at the backend") { entries(id).any { it.type == "journal.media.progress" } }
        val file = entries(id).single { it.type == "journal.media.progress" }.refObj!!
        assertEquals("og.photo", file.type)
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(file.url!!).build()).execute().use { it.body!!.bytes() })
        waitFor("the photo in the summary") { summary.binding.summaryRecycler.mediaGrid().adapter?.itemCount == 1 }

        // Deleting asks first; confirmed, the entry goes from the backend and the summary.
        summary.binding.summaryRecycler.mediaGrid().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.sessionCompleteMediaItemDelete).performClick()
        waitFor("the delete question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the photo gone from the backend") { entries(id).none { it.type == "journal.media.progress" } }
        waitFor("the photo gone from the summary") { summary.binding.summaryRecycler.mediaGrid().adapter?.itemCount == 0 }
    }

    @Test
    fun theSummaryIsSharedAsAnImage() {
        val (activity, summary) = summaryScreen(finishedSession())
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val card = summary.binding.summaryRecycler.row(0)
        shadowOf(activity).clickMenuItem(R.id.menuSessionSummaryShare)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = activity.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!
            .use { BitmapFactory.decodeStream(it) }
        // The summary's card, drawn as it shows.
        assertEquals(card.width, image.width)
        assertEquals(card.height, image.height)
    }

    @Test
    fun aPastSummaryOpensAgainFromTheProfilesRoute() {
        signedIn()
        // Completed on another device: the backend holds it (and sync may bring it here).
        val past = OGSessionComplete().apply {
            objectId = "complete-past"
            sessionTitle = "Week 1 Day 2"
            elapsedTime = 1800.0
        }
        runBlocking { appRetrofit(backend.server).create(SessionApi::class.java).createSessionComplete("track-c25k-p1-s2", past) }

        // A completion in the profile's timeline routes to its summary.
        val shell = launch(OGActivity::class.java)
        ProfileRouteClickListener("complete-past", 0).onClick(awaitScreen(shell, HomeFragment::class.java).requireView())
        val summary = awaitScreen(shell, SessionSummaryFragment::class.java)
        waitFor("the summary list") { summary.binding.summaryRecycler.adapter?.itemCount ?: 0 > 0 }
        val header = summary.binding.summaryRecycler.row(0)
        assertEquals("Week 1 Day 2", header.findViewById<TextView>(R.id.sessionSummaryHeaderTitle).text.toString())
        assertEquals("30:00", header.findViewById<TextView>(R.id.sessionSummaryMetricDurationValue).text.toString())
        // Reopened in the main shell, there is no session to finish.
        assertEquals(View.GONE, summary.binding.doneButton.visibility)
    }

    @Test
    fun bodyMeasurementsAreLoggedAndUpdated() {
        val id = finishedSession()
        // The member switches to the community that keeps body measurements with its summaries.
        openShell().switchCommunity(backend, "Trail Club")
        val (activity, summary) = summaryScreen(id)
        val section = summary.binding.summaryRecycler.row(3).findViewById<RecyclerView>(R.id.sessionSummaryMeasurementsRecyclerView)
        section.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // One row a measurement type; the waist has nothing yet, so it opens the dialog to add it.
        val measurements = awaitScreen(activity, SessionSummaryMeasurementsFragment::class.java)
        waitFor("the measurement types") { measurements.binding.listRecycler.adapter?.itemCount == 4 }
        measurements.binding.listRecycler.row(1).performClick()
        var dialog = awaitScreen(activity, MeasurementsInputFragment::class.java)
        waitFor("the dialog's controls") { dialog.view!!.findViewById<View>(R.id.dialogMeasurementDoneButton).visibility == View.VISIBLE }
        assertEquals("Waist", dialog.view!!.findViewById<TextView>(R.id.dialogMeasurementInputTitle).text.toString())
        dialog.view!!.findViewById<TextView>(R.id.dialogMeasurementInputEditText).text = "32"
        dialog.view!!.findViewById<View>(R.id.dialogMeasurementDoneButton).performClick()

        // Entered in inches (the member's units), kept in meters with the completion.
        waitFor("the waist at the backend") { entries(id).any { it.type == "measurement.body.circumference.waist" } }
        assertEquals(0.8128, entries(id).single { it.type == "measurement.body.circumference.waist" }.value!!, 0.0001)
        val list = awaitScreen(activity, SessionSummaryMeasurementsFragment::class.java).binding.listRecycler
        waitFor("the waist in the list") {
            list.adapter?.itemCount == 4 && list.row(1).findViewById<TextView>(R.id.sessionSummaryMeasurementItemValue).text == "32 in"
        }

        // A measurement that has a value opens the dialog to change it.
        list.row(1).performClick()
        dialog = awaitScreen(activity, MeasurementsInputFragment::class.java)
        waitFor("the dialog's controls") { dialog.view!!.findViewById<View>(R.id.dialogMeasurementDoneButton).visibility == View.VISIBLE }
        dialog.view!!.findViewById<TextView>(R.id.dialogMeasurementInputEditText).text = "30"
        dialog.view!!.findViewById<View>(R.id.dialogMeasurementDoneButton).performClick()
        waitFor("the changed waist at the backend") {
            entries(id).singleOrNull { it.type == "measurement.body.circumference.waist" }?.value?.let { Math.abs(it - 0.762) < 0.0001 } == true
        }
    }

    @Test
    fun aMeasurementOfAnUnknownTypeCannotBeEntered() {
        val (activity, summary) = summaryScreen(finishedSession())
        summary.findNavController().navigate(R.id.sessionSummaryMeasurementsInput,
            bundleOf("measurementId" to "measurement.body.unknown", "mode" to "create", "healthDataId" to null))
        val dialog = awaitScreen(activity, MeasurementsInputFragment::class.java)
        waitFor("the measurement types asked") {
            backend.server.store.requests.count { it.path.startsWith("/api/mobile/data/measurement-type/default") } >= 2
        }
        idleMainLooper()
        // No type, no controls: nothing can be saved.
        assertEquals(View.GONE, dialog.view!!.findViewById<View>(R.id.dialogMeasurementDoneButton).visibility)
        assertEquals(View.GONE, dialog.view!!.findViewById<View>(R.id.dialogMeasurementInputTitle).visibility)
    }

    @Test
    fun finishingASessionArrivesAtItsOutroAndDoneEndsIt() {
        signedIn()
        val intent = SessionActivityIntents.createSessionIntent(RuntimeEnvironment.getApplication(), "single-full-body-p1-s1")
        val activity = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        val player = awaitScreen(activity, SessionFragment::class.java)
        waitFor("the session's elements") { player.viewAdapter.itemCount > 0 }
        // Past the last element the player completes the session and goes on to its outro.
        player.viewPager.setCurrentItem(player.viewAdapter.itemCount - 1, false)
        val outro = awaitScreen(activity, SessionCompleteV2Fragment::class.java)
        waitFor("the outro's summary") { outro.binding.summaryRecycler.adapter?.itemCount ?: 0 > 0 }
        assertEquals("Full Body Sampler", outro.binding.summaryRecycler.row(0).findViewById<TextView>(R.id.sessionSummaryHeaderTitle).text.toString())

        outro.binding.doneButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isDoneButtonSelected", false))
    }
}
