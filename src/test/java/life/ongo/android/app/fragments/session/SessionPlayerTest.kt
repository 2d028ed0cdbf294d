package life.ongo.android.app.fragments.session

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.OGApplication
import com.telvora.storage.OGDatabase
import life.ongo.android.app.SessionLifecycleObserver
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.activity.StrengthElementFragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment
import life.ongo.android.app.fragments.session.info.LinkElementFragment
import life.ongo.android.app.fragments.session.info.PhotoElementFragment
import life.ongo.android.app.fragments.session.info.QuoteElementFragment
import life.ongo.android.app.fragments.session.info.TextElementFragment
import life.ongo.android.app.fragments.session.userInput.MultipleChoiceElementFragment
import life.ongo.android.app.fragments.session.userInput.SessionYesNoElementFragment
import life.ongo.android.app.services.android.OGSessionService
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.UnitConversionUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowTextToSpeech
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.signUp
import testsupport.waitFor
import testsupport.nextStartedActivity
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.library.openShell
import life.ongo.android.app.fragments.library.tapCatalogItem

/**
 * The session player v1 (SessionActivity, SessionFragment's pager of element pages), signed in
 * through the backend replacement, on its catalog's "Full Body Sampler": one element of each kind
 * and a stretch that only follows a "yes".
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h800dp")
class SessionPlayerTest {
    @get:Rule
    val backend = AppBackend()

    private fun signIn() {
        backend.server.signUp("sam@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        DeviceSettings.email = "sam@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        // Auto-login passes through BUSY; the player needs the member signed in (the track
        // variables' answers are the member's).
        waitFor("the sign-in", 20_000) { AuthUtil.authState.value == OGAuthState.LOGGED_IN }
    }

    /** Starts the player as the session preview's start button does, and waits for its pages. */
    private fun startSession(expert: Boolean = false): Pair<ActivityController<SessionActivity>, SessionFragment> {
        val intent = SessionActivityIntents.createSessionIntent(RuntimeEnvironment.getApplication(), SESSION, isExpert = expert)
        val controller = Robolectric.buildActivity(SessionActivity::class.java, intent).setup()
        val player = awaitScreen(controller.get(), SessionFragment::class.java)
        waitFor("the session's elements", 15_000) { player.viewAdapter.itemCount > 0 }
        return controller to player
    }

    private fun SessionFragment.indexOf(type: String) = viewAdapter.elements.indexOfFirst { it.type == type }

    private fun SessionFragment.page(position: Int): Fragment? =
        childFragmentManager.findFragmentByTag("f" + viewAdapter.getItemId(position))

    /** Swipes the pager to [position] and returns its page once it is resumed. */
    private fun <T : Fragment> SessionFragment.show(position: Int, type: Class<T>): T {
        viewPager.setCurrentItem(position, false)
        passTime(300)
        waitFor("page $position") { page(position).let { type.isInstance(it) && it!!.isResumed } }
        return type.cast(page(position))
    }

    private fun SessionFragment.titles() = viewAdapter.elements.map { it.title }

    /** Lets [ms] of the main thread's clock pass (timers tick on it). */
    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The session preview's start button opens the player on the session the backend gives. */
    @Test
    fun thePreviewsStartButtonOpensThePlayerOnItsFirstElement() {
        val shell = openShell(backend)
        tapCatalogItem(shell, "Full Body Sampler")
        val preview = awaitScreen(shell, SessionPreviewFragment::class.java)
        waitFor("the preview to load") { preview.binding.sessionPreviewStartButton.visibility == android.view.View.VISIBLE }
        preview.binding.sessionPreviewStartButton.performClick()
        val intent = nextStartedActivity(RuntimeEnvironment.getApplication())!!
        val player = awaitScreen(Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get(), SessionFragment::class.java)
        waitFor("the session's elements", 15_000) { player.viewAdapter.itemCount > 0 }

        assertTrue(backend.server.store.requests.any { it.path == "/api/tracks/download-by-session/$SESSION" })
        val first = player.show(0, TextElementFragment::class.java)
        assertEquals("Full Body Sampler: one of each part of a session.", first.textView.text.toString().trim())
        // 16 of the 17 elements (the stretch waits for a "yes"), then the completion page.
        assertEquals(17, player.viewAdapter.itemCount)
        assertFalse(player.titles().contains("Long stretch"))
    }

    /** The countdown speaks its cue, ticks to its end and moves on; a stopwatch logs its time. */
    @Test
    fun theCountdownSpeaksTicksToItsEndAndMovesOnAndTheStopwatchLogsItsTime() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        signIn()
        val (_, player) = startSession()
        // The speech engine reports that it is ready.
        shadowOf(TtsManager.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(TtsManager.isInitialized)

        val countdown = player.indexOf("og.countdown")
        player.show(countdown, CountdownElementFragment::class.java)
        assertEquals("Plank for 3 seconds", shadowOf(TtsManager.tts).lastSpokenText)
        // The countdown counts its clock's ticks (one a frame), which the main thread's clock drives.
        passTime(1_000)
        assertEquals(countdown, player.viewPager.currentItem)
        passTime(5_000)
        waitFor("the next element") { player.viewPager.currentItem == countdown + 1 }

        val stopwatch = player.show(player.indexOf("og.stopwatch"), StopwatchElementFragment::class.java)
        val button = stopwatch.requireView().findViewById<android.view.View>(R.id.sessionStopwatchElementButton)
        button.performClick()
        passTime(1_000)
        button.performClick()
        val log = player.sessionManager.activityLogs.single { it.type == "duration" }
        assertTrue("logged ${log.value} s", log.value > 0.0)
        assertEquals(stopwatch.arguments?.getString("elementId"), log.elementId)
    }

    /** A set is logged in the unit the settings choose, stored and queued for sync. */
    @Test
    fun aLoggedSetIsStoredInTheUnitTheSettingGives() {
        signIn()
        PrefsUtil.setUnit(UnitMeasurementSystem.Imperial)
        // The strength pages share the unit they read when first used, as in a new process.
        StrengthElementFragment.currentUnitSystem = UnitConversionUtil.currentSystem
        val (_, player) = startSession()

        val position = player.indexOf("og.activity")
        val strength = player.show(position, StrengthElementFragment::class.java)
        assertEquals("LBS", strength.binding.disclaimerText.text.toString())
        strength.binding.sessionStrengthRepsEditText.setText("8")
        strength.binding.sessionStrengthWeightEditText.setText("52.5")
        strength.binding.signupButton.performClick()
        strength.binding.headerLayout.performClick()
        idleMainLooper()

        assertEquals(position + 1, player.viewPager.currentItem)
        val repository = OGApplication.ogComponent.sessionDataRepositoryProvider.get()
        waitFor("the stored logs") {
            runBlocking { repository.localActivityHistory(TEMPLATE).first().first }.any { it.activityLogs.size == 2 }
        }
        val logs = runBlocking { repository.localActivityHistory(TEMPLATE).first().first }.first { it.activityLogs.size == 2 }.activityLogs
        assertEquals(52.5, logs.single { it.type == "weight" }.value, 0.0)
        assertEquals("lbs", logs.single { it.type == "weight" }.units)
        assertEquals(8.0, logs.single { it.type == "repetitions" }.value, 0.0)
    }

    /** A set's inputs: a weight that is not a number, or reps left empty, are not logged as such. */
    @Test
    fun anEmptyOrNonNumericInputIsNotLogged() {
        signIn()
        val (_, player) = startSession()

        val strength = player.show(player.indexOf("og.activity"), StrengthElementFragment::class.java)
        strength.binding.sessionStrengthRepsEditText.setText("")
        strength.binding.sessionStrengthWeightEditText.setText("heavy")
        strength.binding.signupButton.performClick()
        assertEquals("", strength.binding.sessionStrengthWeightEditText.text.toString())
        assertNull(strength.weightInput)
        strength.binding.headerLayout.performClick()

        // Reps fall back to the metric's default (10); no weight is logged.
        val logs = player.sessionManager.activityLogs
        assertEquals(listOf("repetitions"), logs.map { it.type })
        assertEquals(10.0, logs.single().value, 0.0)
    }

    /** The exercise's info opens from the pager's info button, with the member's history. */
    @Test
    fun theExerciseInfoShowsItsHistoryFromTheBackend() {
        signIn()
        // An earlier set of this exercise, synced from the member's other device.
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        val login = JSONObject().put("email", "sam@example.org").put("password", "s3cret-pass")
        val token = http.newCall(Request.Builder().url(backend.server.url() + "auth/local/login").post(login.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        val record = JSONObject().put("change", "create").put("objType", "activity-log").put("objRef", "log-earlier")
            .put("object", JSONObject().put("activity", TEMPLATE).put("type", "weight").put("value", 40).put("units", "kg")
                .put("group", "earlier").put("date", "2025-03-01T09:00:00Z").put("createdAt", "2025-03-01T09:00:00Z"))
        http.newCall(Request.Builder().url(backend.server.url() + "api/sync/bulk").header("Authorization", "Bearer $token")
            .post(JSONArray().put(record).toString().toRequestBody(json)).build()).execute().close()
        val (controller, player) = startSession()

        player.show(player.indexOf("og.activity"), StrengthElementFragment::class.java)
        waitFor("the info button") { player.viewInfoImageButton.visibility == android.view.View.VISIBLE }
        player.viewInfoImageButton.performClick()
        val info = awaitScreen(controller.get(), ActivityElementInfoFragment::class.java)

        val history = info.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sessionActivityHistoryRecyclerView)
        waitFor("the history") { (history.adapter?.itemCount ?: 0) == 2 }
        assertTrue(backend.server.store.requests.any { it.path == "/api/mobile/data/activity-log/$TEMPLATE/history" })
    }

    /** Answers set track variables, and a "no" skips the stretch its condition names. */
    @Test
    fun answersSetTrackVariablesAndDecideWhichElementsFollow() {
        signIn()
        val (_, player) = startSession()

        val choice = player.show(player.indexOf("og.user-input.multiple-choice"), MultipleChoiceElementFragment::class.java)
        choice.onItemChecked(1, true)
        waitFor("the chosen feeling", 20_000) { storedAnswer("feeling")?.stringValue == "hard" }

        val question = player.show(player.indexOf("og.user-input.yes-no"), SessionYesNoElementFragment::class.java)
        question.requireView().findViewById<android.view.View>(R.id.sessionYesNoElementNoButton).performClick()
        waitFor("the answer", 20_000) { storedAnswer("wantsStretch")?.booleanValue == false }
        idleMainLooper()
        assertFalse(player.titles().contains("Long stretch"))

        question.requireView().findViewById<android.view.View>(R.id.sessionYesNoElementYesButton).performClick()
        waitFor("the stretch", 20_000) { player.titles().contains("Long stretch") }
        assertEquals(player.indexOf("og.user-input.yes-no") + 1, player.titles().indexOf("Long stretch"))
    }

    /** The member's stored answer (the track variable instance) of the session's variable [name]. */
    private fun storedAnswer(name: String) = runBlocking {
        (OGApplication.ogComponent.serviceProvider.get() as OGDatabase).trackVariableDao()
            .getTrackVariableInstance(AuthUtil.userId!!, "$TRACK-var-$name")
    }

    /** Text, quote, photo and link pages; the link opens its address. */
    @Test
    fun contentPagesShowTheirTextAndTheLinkOpensItsAddress() {
        signIn()
        val (controller, player) = startSession()

        val quote = player.show(player.indexOf("og.quote"), QuoteElementFragment::class.java)
        waitFor("the quote") { quote.requireView().toString().isNotEmpty() && quoteText(quote).contains("The body achieves") }
        player.show(player.indexOf("og.photo"), PhotoElementFragment::class.java)
        val link = player.show(player.indexOf("og.link"), LinkElementFragment::class.java)
        link.requireView().findViewById<android.view.View>(R.id.sessionLinkElementButton).performClick()

        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/warm-up", opened.dataString)
    }

    private fun quoteText(quote: QuoteElementFragment): String {
        idleMainLooper()
        val texts = mutableListOf<String>()
        fun walk(view: android.view.View) {
            if (view is android.widget.TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(quote.requireView())
        return texts.joinToString(" ")
    }

    /** An audio element plays its stream, and goes on in OGSessionService in the background. */
    @Test
    fun audioPlaysItsStreamAndMovesToTheSessionServiceInTheBackground() {
        signIn()
        val (controller, player) = startSession()

        val position = player.indexOf("og.audio")
        val audio = player.show(position, AudioElementFragment::class.java)
        assertEquals("https://media.invalid/full-body/talk.m3u8", audio.player?.currentMediaItem?.localConfiguration?.uri.toString())

        // The app goes to the background (ProcessLifecycleOwner's stop, which Robolectric does not send).
        controller.pause().stop()
        SessionLifecycleObserver(OGApplication.ogComponent.mainViewModelFactory.get()).onStop(androidx.lifecycle.ProcessLifecycleOwner.get())
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(OGSessionService::class.java.name, service.component?.className)
        assertEquals(player.viewAdapter.elements[position].objectId, service.getStringExtra("currentElement"))
    }

    /** A session left halfway opens again at the element it was left on. */
    @Test
    fun anInterruptedSessionResumesAtTheSameElement() {
        signIn()
        val (controller, player) = startSession()
        val position = player.indexOf("og.link")
        player.show(position, LinkElementFragment::class.java)
        passTime(500)
        controller.pause().stop().destroy()
        idleMainLooper()

        val (_, resumed) = startSession()
        // The pager moves to the saved element (a smooth scroll, which the main thread's clock drives).
        passTime(1_000)
        waitFor("the saved element") { resumed.viewPager.currentItem == position }
    }

    /** On a session's first run, leaving an audio page stores its place with the session's progress. */
    @Test
    fun anAudioPageIsStoredWithTheProgressOfAFirstRun() {
        signIn()
        val (_, player) = startSession()
        val position = player.indexOf("og.audio")
        player.show(position, AudioElementFragment::class.java)
        player.show(position + 1, Fragment::class.java)

        val repository = OGApplication.ogComponent.sessionDataRepositoryProvider.get()
        waitFor("the stored audio page") {
            runBlocking { repository.getSessionProgressWithElements(AuthUtil.userId!!, SESSION) }.orEmpty()
                .any { progress -> progress.elements.any { it.elementId == player.viewAdapter.elements[position].objectId } }
        }
    }

    /** On resuming an expert's session, the strength page shows the set logged before leaving. */
    @Test
    fun aSetLoggedBeforeLeavingShowsAgainWhenTheSessionResumes() {
        signIn()
        val (controller, player) = startSession(expert = true)
        val position = player.indexOf("og.activity")
        val strength = player.show(position, StrengthElementFragment::class.java)
        strength.binding.sessionStrengthRepsEditText.setText("8")
        strength.binding.sessionStrengthWeightEditText.setText("52.5")
        strength.binding.signupButton.performClick()
        strength.binding.headerLayout.performClick()
        passTime(500)
        controller.pause().stop().destroy()
        idleMainLooper()

        val (_, resumed) = startSession(expert = true)
        passTime(1_000)
        val again = resumed.show(position, StrengthElementFragment::class.java)
        waitFor("the logged set") { again.binding.sessionStrengthWeightEditText.text.toString() == "52.5" }
        assertEquals("8", again.binding.sessionStrengthRepsEditText.text.toString())
    }

    /** Finishing stores the completion, sends it to the backend, queues it for sync and opens the summary. */
    @Test
    fun finishingStoresAndSendsTheCompletionAndOpensTheSummary() {
        signIn()
        val (controller, player) = startSession()
        // The summary screens join with the session summary; until then a blank screen stands for them.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.contains(".summary.")) Fragment() else super.instantiate(classLoader, className)
        }

        player.viewPager.setCurrentItem(player.viewAdapter.itemCount - 1, false)
        val host = controller.get().supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        waitFor("the summary", 15_000) { host.navController.currentDestination?.id == R.id.sessionCompleteFragment }

        waitFor("the completion at the backend") {
            backend.server.store.requests.any { it.method == "POST" && it.path == "/api/track-sessions/$SESSION/complete" }
        }
        waitFor("the completion synced") {
            backend.server.store.requests.any { it.path == "/api/sync/bulk" && String(it.body).contains("track-session-complete") }
        }
    }

    companion object {
        const val TRACK = "single-full-body"
        const val SESSION = "single-full-body-p1-s1"
        const val TEMPLATE = "activity-goblet-squat"
    }
}
