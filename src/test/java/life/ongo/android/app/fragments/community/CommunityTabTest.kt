package life.ongo.android.app.fragments.community

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import backend.BackendServer
import life.ongo.android.app.activities.OGActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import testsupport.idleMainLooper
import life.ongo.android.app.workers.OGCommunityShareWorker
import life.ongo.android.app.workers.OGCommunityCommentWorker
import life.ongo.android.app.workers.OGCommunityAnswerWorker
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.awaitScreen
import testsupport.signUp
import testsupport.waitFor

/**
 * The community tab, signed in through the backend replacement: another member's
 * posts and questions are there before the tab opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class CommunityTabTest {
    private lateinit var backend: BackendServer
    private val http = OkHttpClient()

    @Before
    fun signUp() {
        backend = BackendServer().start()
        DeviceSettings.endpoint = backend.url()
        backend.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        backend.signUp("bo@example.org", "s3cret-pass", goal = "strength", exp = "beginner")
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
    }

    /** Ada's community membership at the backend, which her sign-in reads (premium, role). */
    private fun ada() = backend.store.member(backend.store.userByEmail("ada@example.org")["_id"] as String)

    /** Makes Ada a paying member: her membership runs on. */
    private fun adaIsPremium() {
        ada()["membershipExpires"] = "2099-01-01T00:00:00Z"
    }

    @After
    fun stopBackend() {
        // The shell goes away with the test, so no screen of it hears the next test's sign-in.
        shellController?.pause()?.stop()?.destroy()
        awaitQuiet(backend)
        DeviceSettings.endpoint = null
        DeviceSettings.email = null
        DeviceSettings.password = null
        backend.stop()
    }

    /** Posts as the other member (or [email]'s, from another device), through the backend's own API. */
    private fun postAsBo(path: String, body: JSONObject, email: String = "bo@example.org"): String =
        callAs(email, Request.Builder().url(backend.url() + path).post(body.toString().toRequestBody("application/json".toMediaType())))

    private fun callAs(email: String, request: Request.Builder): String {
        val login = JSONObject().put("email", email).put("password", "s3cret-pass")
        val json = "application/json".toMediaType()
        val token = http.newCall(Request.Builder().url(backend.url() + "auth/local/login").post(login.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        return http.newCall(request.header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }
    }

    private var shellController: org.robolectric.android.controller.ActivityController<OGActivity>? = null

    /** Starts the app, which signs Ada in (as the backend holds her then), and opens its community tab. */
    private fun openCommunityTab(): Pair<OGActivity, CommunityFragment> {
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        shellController = Robolectric.buildActivity(OGActivity::class.java).setup()
        val shell = shellController!!.get()
        shell.findViewById<View>(R.id.communityFragment).performClick()
        return shell to awaitScreen(shell, CommunityFragment::class.java)
    }


    @Test
    fun theFeedShowsTheCommunitysPosts() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Ran my first 5K today").put("type", "og.newsfeed-story.text").put("community", "community-ongo"))
        val (_, feed) = openCommunityTab()
        val list = feed.binding.list
        waitFor("the post in the feed") { list.texts().any { it.contains("Ran my first 5K today") } }
        assertTrue(backend.store.requests.any { it.path.endsWith("/latest") })
    }

    /** Lets the work the app queues run (the community workers), as WorkManager does once the network is there. */
    private fun runQueuedWork() = idleMainLooper()

    /** The community tab's share row opens the share screen. */
    private fun openShareScreen(): Pair<OGActivity, CommunityShareFragment> {
        val (shell, feed) = openCommunityTab()
        waitFor("the share row") { feed.binding.list.childCount > 0 }
        feed.binding.list.getChildAt(0).performClick()
        return shell to awaitShareScreen(shell)
    }

    /** The share screen, under the question tip it shows the first time. */
    private fun awaitShareScreen(shell: OGActivity): CommunityShareFragment {
        val host = shell.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        waitFor("the share screen") { host.childFragmentManager.fragments.any { it is CommunityShareFragment } }
        (host.childFragmentManager.fragments.lastOrNull() as? androidx.fragment.app.DialogFragment)?.dismiss()
        idleMainLooper()
        return host.childFragmentManager.fragments.first { it is CommunityShareFragment } as CommunityShareFragment
    }

    private fun posts(): Collection<Map<String, Any?>> = backend.store.collection("post").values

    private fun rowWith(list: RecyclerView, text: String): View {
        waitFor("a row with \"$text\"") { (0 until list.childCount).any { list.getChildAt(it).texts().any { t -> t.contains(text) } } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().any { t -> t.contains(text) } }
    }

    private fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    private fun latestDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /** What a member taps to choose [text] under this view: the innermost clickable view showing it. */
    private fun View.tapTarget(text: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (v.hasOnClickListeners() && v.texts().contains(text)) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return found ?: throw AssertionError("Nothing shows \"$text\" in ${texts()}")
    }

    /** Taps the "…" of the row showing [text]: its options sheet opens. */
    private fun openOptions(shell: OGActivity, list: RecyclerView, text: String): CommunityOptionBottomDialog {
        val row = rowWith(list, text)
        row.findViewById<View>(R.id.communityPostMenuButton).performClick()
        idleMainLooper()
        val sheet = shell.supportFragmentManager.findFragmentByTag("Community Option Bottom Dialog") as CommunityOptionBottomDialog?
        assertTrue("the options of \"$text\" open", sheet?.getDialog()?.isShowing == true)
        return sheet!!
    }

    /** Opens the "…" options of the row showing [text] and taps [option] there, which closes the sheet. */
    private fun chooseOption(shell: OGActivity, list: RecyclerView, text: String, option: String) {
        openOptions(shell, list, text).requireView().tapTarget(option).performClick()
        idleMainLooper()
    }

    @Test
    fun aMemberPostsText() {
        adaIsPremium()
        val (shell, share) = openShareScreen()
        assertEquals(listOf("Post", "Question", "160 characters remaining", "Share"), listOf(share.binding.leftButton, share.binding.rightButton,
            share.binding.captionText!!, share.binding.communityShareUploadButton).map { it.text.toString() })
        share.binding.firstInput.setText("Rest day, easy walk")
        share.binding.communityShareUploadButton.performClick()
        runQueuedWork()
        waitFor("the post at the backend") { posts().any { it["text"] == "Rest day, easy walk" && it["type"] == "og.newsfeed-story.text" } }
        rowWith(awaitScreen(shell, CommunityFragment::class.java).binding.list, "Rest day, easy walk")
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aMemberPostsAPhotoPickedThroughTheAttachIcon() {
        adaIsPremium()
        val (shell, share) = openShareScreen()
        share.binding.firstInput.setText("Hill repeats done")
        // The attach icon offers a photo or a video; a photo opens the system's picker, which hands back the member's photo.
        val picker = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*")
        org.robolectric.Shadows.shadowOf(shell.packageManager).addResolveInfoForIntent(picker, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        share.binding.nextImage.performClick()
        idleMainLooper()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.tapTarget("Photo").performClick()
        val pick = org.robolectric.Shadows.shadowOf(shell).nextStartedActivityForResult
        assertEquals("image/*", pick.intent.type)
        val photo = java.io.File(RuntimeEnvironment.getApplication().filesDir, "hill.png")
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        org.robolectric.Shadows.shadowOf(shell).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(androidx.core.content.FileProvider.getUriForFile(shell, shell.getString(R.string.fileprovider), photo)))
        waitFor("the photo to be staged") { share.viewModel.questionEditState.value != null }
        share.binding.communityShareUploadButton.performClick()
        runQueuedWork()
        waitFor("the post at the backend") { posts().any { it["text"] == "Hill repeats done" } }
        val post = posts().first { it["text"] == "Hill repeats done" }
        assertEquals("og.newsfeed-story.resourceFile.image", post["type"])
        assertEquals(1, (post["resourceFiles"] as List<*>).size)
        val shown = awaitScreen(shell, CommunityFragment::class.java)
        rowWith(shown.binding.list, "Hill repeats done")
    }

    @Test
    fun anEmptyPostIsRefused() {
        val (shell, share) = openShareScreen()
        share.binding.communityShareUploadButton.performClick()
        idleMainLooper()
        assertEquals(shell.getString(R.string.community_share_error_empty_title), latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertTrue(posts().isEmpty())
    }

    @Test
    fun aMemberAsksAQuestion() {
        adaIsPremium()
        val (shell, share) = openShareScreen()
        share.binding.rightButton.performClick()
        share.binding.thirdInput.setText("Trail or road shoes?")
        idleMainLooper()
        assertEquals("140 characters remaining", share.binding.captionText!!.text.toString())
        share.binding.secondInput.setText("Mostly gravel")
        share.binding.communityShareUploadButton.performClick()
        runQueuedWork()
        waitFor("the question at the backend") { backend.store.collection("question").values.any { it["title"] == "Trail or road shoes?" } }
        awaitScreen(shell, CommunityFragment::class.java)
    }

    @Test
    fun aQuestionFromANonMemberOfAPayingCommunityGoesToThePaywall() {
        val (shell, share) = openShareScreen()
        share.binding.rightButton.performClick()
        awaitScreen(shell, life.ongo.android.app.fragments.payments.PaymentFragment::class.java)
    }

    @Test
    fun aQuestionIsAskedWhereTheCommunityTakesNoPayments() {
        backend.store.community()["allowPayments"] = false
        val (shell, share) = openShareScreen()
        share.binding.rightButton.performClick()
        share.binding.thirdInput.setText("Best shoes for trails?")
        share.binding.secondInput.setText("Rocky paths, mostly")
        share.binding.communityShareUploadButton.performClick()
        runQueuedWork()
        waitFor("the question at the backend") { backend.store.collection("question").values.any { it["title"] == "Best shoes for trails?" } }
    }

    @Test
    fun aPostOpensWithItsCommentsAndTakesANewComment() {
        backend.store.userByEmail("bo@example.org")["firstName"] = "Bo"
        val postId = JSONObject(postAsBo("api/newsfeed-stories", JSONObject().put("text", "Long run Sunday").put("type", "og.newsfeed-story.text"))).getString("_id")
        postAsBo("api/newsfeed-stories/$postId/comment", JSONObject().put("text", "Count me in").put("type", "og.comment.text"))
        // More comments, by Ada (from another device) and Bo in turn, than the screen holds.
        val authors = mutableMapOf("Count me in" to "Bo Runner", "See you there" to "Ada Runner")
        for (i in 1..12) {
            authors["Note $i"] = if (i % 2 == 0) "Bo Runner" else "Ada Runner"
            postAsBo("api/newsfeed-stories/$postId/comment", JSONObject().put("text", "Note $i").put("type", "og.comment.text"), if (i % 2 == 0) "bo@example.org" else "ada@example.org")
        }
        val (shell, feed) = openCommunityTab()
        rowWith(feed.binding.list, "Long run Sunday").findViewById<View>(R.id.communityPostCommentButton).performClick()
        val detail = awaitScreen(shell, CommunityEntityDetailFragment::class.java)
        val list = detail.binding.recyclerView
        rowWith(list, "Count me in")
        detail.binding.searchField.setText("See you there")
        detail.binding.titleView.performClick()
        runQueuedWork()
        waitFor("the comment at the backend") { backend.store.collection("comment").values.filter { it["story"] == postId }.any { it["text"] == "See you there" } }
        // Every comment row, rebound for the new comment on a scroll to it (at the end) and back, shows its own author
        // and its time, once.
        waitFor("the new comment, at the end") { list.scrollToPosition(list.adapter!!.itemCount - 1); idleMainLooper(); "See you there" in list.texts() }
        for (position in listOf(list.adapter!!.itemCount - 1, 0)) {
            list.scrollToPosition(position)
            idleMainLooper()
            for (shown in (0 until list.childCount).map { list.getChildAt(it).texts() }.filter { "Long run Sunday" !in it }) {
                val author = authors.getValue(authors.keys.first { it in shown })
                assertTrue(shown.toString(), shown.count { it.endsWith(" Runner") } == 1 && author in shown && shown.count { it.endsWith(" ago") } == 1)
            }
        }
        assertTrue(list.childCount < list.adapter!!.itemCount)
    }

    @Test
    fun aQuestionTakesAnAnswer() {
        postAsBo("api/question", JSONObject().put("title", "Stretch before or after?").put("description", "Always unsure"))
        val id = backend.store.collection("question").values.first()["_id"] as String
        val (shell, feed) = openCommunityTab()
        rowWith(feed.binding.list, "Stretch before or after?").findViewById<View>(R.id.communityPostCommentButton).performClick()
        val detail = awaitScreen(shell, CommunityEntityDetailFragment::class.java)
        rowWith(detail.binding.recyclerView, "Stretch before or after?")
        detail.binding.searchField.setText("After, gently")
        detail.binding.titleView.performClick()
        runQueuedWork()
        waitFor("the answer at the backend") { backend.store.collection("answer").values.filter { it["question"] == id }.any { it["text"] == "After, gently" } }
    }

    @Test
    fun aLikeCountsOnceAndAnUnlikeTakesItBack() {
        val postId = JSONObject(postAsBo("api/newsfeed-stories", JSONObject().put("text", "Tempo run").put("type", "og.newsfeed-story.text"))).getString("_id")
        val (_, feed) = openCommunityTab()
        val like = rowWith(feed.binding.list, "Tempo run").findViewById<android.widget.CheckBox>(R.id.communityPostLikeButton)
        val ada = backend.store.userByEmail("ada@example.org")["_id"]
        like.performClick()
        waitFor("the like at the backend") { (backend.store.collection("post")[postId]!!["likedBy"] as List<*>?)?.contains(ada) == true }
        like.performClick()
        waitFor("the unlike at the backend") { (backend.store.collection("post")[postId]!!["likedBy"] as List<*>).isEmpty() }
    }

    @Test
    fun anOwnPostIsEditedAndThenDeleted() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Morning stretch").put("type", "og.newsfeed-story.text"))
        // Ada's own post, made on another device.
        val postId = JSONObject(postAsBo("api/newsfeed-stories", JSONObject().put("text", "Easy jog").put("type", "og.newsfeed-story.text"), "ada@example.org")).getString("_id")
        val (shell, feed) = openCommunityTab()
        assertTrue(rowWith(feed.binding.list, "Easy jog").texts().none { it.contains("(edited)") })
        chooseOption(shell, feed.binding.list, "Easy jog", "Edit")
        val edit = latestDialog()
        edit.findViewById<android.widget.EditText>(R.id.communityDialogEditDescription)!!.setText("Easy jog, 5 km")
        edit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the edit at the backend") { backend.store.collection("post")[postId]!!["text"] == "Easy jog, 5 km" }
        waitFor("the edited mark") { rowWith(feed.binding.list, "Easy jog, 5 km").texts().any { it.contains("(edited)") } }
        assertTrue(rowWith(feed.binding.list, "Morning stretch").texts().none { it.contains("(edited)") })
        chooseOption(shell, feed.binding.list, "Easy jog, 5 km", "Delete")
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the delete at the backend") { posts().none { it["_id"] == postId } }
        openOptions(shell, feed.binding.list, "Morning stretch")
    }

    @Test
    fun aReportIsRecorded() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Buy my shoes").put("type", "og.newsfeed-story.text"))
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Hill sprints").put("type", "og.newsfeed-story.text"))
        val (shell, feed) = openCommunityTab()
        chooseOption(shell, feed.binding.list, "Buy my shoes", "Report")
        val report = shell.supportFragmentManager.findFragmentByTag("Community Report Bottom Dialog") as CommunityReportSheet
        assertTrue(report.requireView().texts().containsAll(listOf("Why are you reporting this?", "Offensive", "Inappropriate", "Other")))
        report.requireView().tapTarget("Spam").performClick()
        report.requireView().tapTarget("Report").performClick()
        waitFor("the report at the backend") { backend.store.collection("report").values.any { it["reason"] == "Spam" } }
        // The reported post is hidden for Ada; the feed's other post keeps its options.
        waitFor("the feed without the reported post") { feed.binding.list.texts().none { it.contains("Buy my shoes") } }
        openOptions(shell, feed.binding.list, "Hill sprints")
    }

    @Test
    fun aBlockIsRecorded() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Cheap watches").put("type", "og.newsfeed-story.text"))
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Tempo Tuesday").put("type", "og.newsfeed-story.text"), "ada@example.org")
        val (shell, feed) = openCommunityTab()
        chooseOption(shell, feed.binding.list, "Cheap watches", "Block user")
        latestDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val bo = backend.store.userByEmail("bo@example.org")["_id"]
        waitFor("the block at the backend") { backend.store.collection("block").values.any { it["blocked"] == bo } }
        waitFor("Bo's post gone from the feed") { feed.binding.list.texts().none { it.contains("Cheap watches") } }
        openOptions(shell, feed.binding.list, "Tempo Tuesday")
    }

    @Test
    fun aPlainMemberIsOfferedNoPin() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Club rules").put("type", "og.newsfeed-story.text"))
        val (shell, feed) = openCommunityTab()
        val options = openOptions(shell, feed.binding.list, "Club rules").requireView().texts()
        assertTrue(options.toString(), options.contains("Report") && "Pin" !in options)
    }

    @Test
    fun aNewPinReplacesTheOldOne() {
        val first = JSONObject(postAsBo("api/newsfeed-stories", JSONObject().put("text", "Club rules").put("type", "og.newsfeed-story.text"))).getString("_id")
        val second = JSONObject(postAsBo("api/newsfeed-stories", JSONObject().put("text", "Race calendar").put("type", "og.newsfeed-story.text"))).getString("_id")
        backend.store.collection("post")[first]!!["isPinned"] = true
        ada()["role"] = "moderator"
        val (shell, feed) = openCommunityTab()
        rowWith(feed.binding.list, "Club rules")
        chooseOption(shell, feed.binding.list, "Race calendar", "Pin")
        val dialog = waitForDialog(shell).requireView()
        assertTrue(dialog.texts().containsAll(listOf("Replace the pinned post?", "Cancel")))
        dialog.tapTarget("Pin").performClick()
        waitFor("the new pin at the backend") { backend.store.collection("post")[second]!!["isPinned"] == true }
        assertEquals(false, backend.store.collection("post")[first]!!["isPinned"])
        openOptions(shell, feed.binding.list, "Club rules")
    }

    private fun waitForDialog(shell: OGActivity): CommunityPinReplacementDialog {
        waitFor("the pin replacement dialog") { testsupport.shownFragment(shell) is CommunityPinReplacementDialog }
        return testsupport.shownFragment(shell) as CommunityPinReplacementDialog
    }

    @Test
    fun theSearchFindsByText() {
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Trail marathon recap").put("type", "og.newsfeed-story.text"))
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Rest day").put("type", "og.newsfeed-story.text"))
        val (shell, feed) = openCommunityTab()
        assertTrue(shell.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.communityFeedSearch)) || feed.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.communityFeedSearch)))
        val search = awaitScreen(shell, CommunitySearchFragment::class.java)
        search.binding.searchEditText.setText("marathon")
        search.binding.searchIcon.performClick()
        rowWith(search.binding.resultsRecyclerView, "Trail marathon recap")
        assertTrue(search.binding.resultsRecyclerView.texts().none { it.contains("Rest day") })
    }

    @Test
    fun anUploadedVideoPlaysOnItsOwnScreen() {
        // Bo's video goes up as the app sends one: the signed form, the object store, the resource file.
        val signed = JSONObject(callAs("bo@example.org", Request.Builder().url(backend.url() + "api/resource-files/video/signed-url?file_name=intervals.mp4&file_type=video/mp4")))
        val key = signed.getJSONObject("signedData").getString("key")
        callAs("bo@example.org", Request.Builder().url(signed.getString("actionUrl")).post(okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("key", key).addFormDataPart("file", "intervals.mp4", byteArrayOf(0, 0, 0, 24).toRequestBody("video/mp4".toMediaType())).build()))
        val file = JSONObject(postAsBo("api/resource-files/video", JSONObject().put("s3key", key).put("name", "intervals.mp4").put("size", 4)))
        postAsBo("api/newsfeed-stories", JSONObject().put("text", "Interval session").put("type", "og.newsfeed-story.resourceFile.video").put("resourceFiles", org.json.JSONArray().put(file.getString("_id"))))
        val (shell, feed) = openCommunityTab()
        rowWith(feed.binding.list, "Interval session").findViewById<View>(R.id.communityPostImageView).performClick()
        awaitScreen(shell, CommunityVideoFragment::class.java)
        val player = shell.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.communityVideoFragmentPlayerView).player!!
        assertEquals(backend.url() + "files/$key", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
