/*
 * Lets the current user compose a community post or question, attach media, and queue it for
 * background upload. onCreateView wires the views and starts on type 1. selectPostType sets
 * selectedPostType, which checkInput, the upload handler and every analytics event read. The
 * upload handler copies the media details from the shared viewModel and then clears them. It
 * caches the new entity as a pending feed update, invalidates the feed source and enqueues a
 * WorkManager request carrying text and media fields in a Bundle. Typing in the first and third
 * inputs updates the upload-hint visibility and the remaining-characters counter.
 */
package life.ongo.android.app.fragments.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import app.ui.databinding.OnboardingInputBinding
import app.ui.databinding.CommunityShareBinding
import kotlin.jvm.internal.Ref
import life.ongo.android.app.workers.CommunityShareWorkFactory
import images.AvatarLoader
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.managers.ReviewPromptManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.workers.OGCommunityShareWorker
import life.ongo.android.app.utils.support.OGSupportUtil
import life.ongo.android.app.extensions.visibleOrGone
import life.ongo.android.app.extensions.hideKeyboard
import life.ongo.android.app.extensions.showErrorDialog
import prefs.PrefsUtil

/**
 * The fragment is its own TextWatcher, so both watched inputs share one listener. onTextChanged
 * gets the text of whichever input changed.
 */
class CommunityShareFragment :
        CommunityBaseFragment(),
        TextWatcher {

    /**
     * Filled by OGApplication.ogComponent.inject(this) at the start of onCreateView, so these stay
     * unset until then; onViewCreated reads iPref after that point.
     */
    @Inject lateinit var reviewManager: ReviewPromptManager
    @Inject lateinit var uploadTracker: OGSupportUtil
    @Inject lateinit var iPref: PrefsUtil

    /**
     * Assigned in onCreateView; since every handler and selectPostType or updateUploadHint use it,
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CommunityShareBinding

    /**
     * Last visibility written to optionsContainer, kept so updateUploadHint can skip writes that
     * change nothing. Starting at VISIBLE means the first call writes the view only when the hint
     * must go away.
     */
    private var uploadHintVisibility = View.VISIBLE
    /**
     * Starts at 1 to agree with binding.postType = 1 and the left button being selected in
     * onCreateView. Any value other than 1 or 2 makes checkInput return 3 and postTypeParams
     * return null.
     */
    var selectedPostType = 1

    /** The chosen type: 1 a post, 2 a question. */
    val postType get() = selectedPostType

    //region Override Functions

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns before the request-code check when there is no intent or no URI, so a cancelled
        // picker does nothing.
        val uri = data?.data ?: return
        // Media picker request codes
        if ((requestCode != 2 &&
                requestCode != 3) ||
                resultCode != Activity.RESULT_OK) return

        // Add Media
        var fileSize = 0L
        // use closes the cursor. If the query returns null, or the cursor has no SIZE column or no
        // rows, fileSize stays 0.
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { returnCursor ->
            val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            // The size is read from the first row's SIZE column, when the provider has one.
            if (sizeIndex >= 0 && returnCursor.moveToFirst()) fileSize = returnCursor.getLong(sizeIndex)
        }
        // Glide decodes the URI as a bitmap asynchronously. CommunityMediaTarget gets the request
        // code, this fragment, the URI and the size wrapped in a LongRef.
        Glide.with(requireContext())
                        .asBitmap()
                        .load(uri)
                        .into(CommunityMediaTarget(requestCode, this, uri, Ref.LongRef().apply { element = fileSize }, 1))
    }

    override fun showAttachmentDialog() {
        super.showAttachmentDialog()
        // Sent after the base dialog is shown, tagged with the type selected at that moment.
        AnalyticsTracker.trackEvent("community-new-post-pressed-media", postTypeParams(selectedPostType))
    }

    /**
     * Updates to community entities are ignored on this screen.
     */
    override fun onCommunityEntityUpdated(objectId: String?, type: CommunityEntityType?) {}

    override fun onCreateView(  inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?): View {
        // Must run before anything reads the injected fields.
        OGApplication.ogComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_share, container, false)

        val userName = OGUser.currentUser?.fullName
        val formatter = DateTimeFormatter.ofPattern("h:mm a")
        val currentTime = ZonedDateTime.now().format(formatter)

        // Setup image avatar
        val userAvatar = binding.communityShareScreenAvatar
        // Clips the loaded image to the view's outline shape.
        userAvatar.clipToOutline = true
        AvatarLoader.loadAvatar(userAvatar, OGUser.currentUser?.avatarUrlWithFallback)

        // Setup buttons
        binding.leftButton.setOnClickListener {
            // The three parts are the type, then the left and right buttons' selected state; here
            // type 1 with only the left button selected.
            selectPostType(Triple(1, true, false))
        }
        binding.rightButton.setOnClickListener(CommunityShareClickListener(this, 1))

        // Update upload hint on text input
        binding.firstInput.addTextChangedListener(this)
        // secondInput, the question description, has no watcher, so it affects neither the hint
        // nor the counter.
        binding.thirdInput.addTextChangedListener(this)

        binding.closeButton.setOnClickListener {
            // Close current view
            this.findNavController().popBackStack()
            // The screen is popped first, then home is navigated to from whatever destination is
            // left.
            this.findNavController().navigate(R.id.action_navigate_to_home)
        }

        binding.nextImage.setOnClickListener {
            AnalyticsTracker.trackEvent("community-select-media", postTypeParams(selectedPostType))
            (requireActivity() as OGActivity).setBottomNavigationVisible(false)
            this.findNavController().navigate(R.id.action_communityCreateFragment_to_mediaAttachmentFragment)
            if (findNavController().currentDestination?.id == R.id.communityCreateFragment) {
                findNavController().navigate(R.id.communityFragment)
            }
        }
        binding.doneImage.setOnClickListener {
            // Add Media
            showAttachmentDialog()
        }

        // Validates the input, builds the entity for the selected type, caches it, schedules its
        // upload, then leaves the screen.
        binding.communityShareUploadButton.setOnClickListener {
            checkInput()?.let {
                // Maps the code from checkInput to strings. For example, a 161-character question
                // title gives 2 and the title-limit title and message; any code other than 1 or 2
                // gets the unknown pair.
                val errorTitle = getString(if (it == 1) R.string.community_share_error_empty_title
                                    else if (it == 2)  R.string.community_share_error_question_title_limit_title
                                    else R.string.community_share_error_unknown_title)
                val errorMessage = getString(if (it == 1) R.string.community_share_error_empty_message
                                    else if (it == 2)  R.string.community_share_error_question_title_limit_message
                                    else R.string.community_share_error_unknown_message)
                this.showErrorDialog(errorTitle, errorMessage)
                AnalyticsTracker.trackEvent("community-new-post-pressed-post", postTypeParams(selectedPostType))
                // Leaves only this lambda, so nothing is built, cached or queued.
                return@setOnClickListener
            }

            // Set by the branch for the chosen type; its objectId is passed to the review prompt.
            var entity: OGObject? = null

            when(selectedPostType) {
                1 -> {
                    // Read input and media details
                    val postText = binding.firstInput.text.toString()
                    // Copied into locals before clearPostDetails runs, so everything built below
                    // uses the values present when the button was pressed.
                    val postStoryType = viewModel.postDetailsType.value
                    val postURL = viewModel.postDetailsURL.value
                    val postFileSize = viewModel.questionDetailsSize.value
                    val postBitmap = viewModel.questionEditState.value

                    // Reset Flow
                    viewModel.clearPostDetails()

                    // Create post
                    val ogCommunityPost = OGCommunityPost()
                    ogCommunityPost.owner = OGUser.currentUser
                    ogCommunityPost.text = postText
                    ogCommunityPost.community = OGCommunityManager.community
                    val now = ZonedDateTime.now()
                    ogCommunityPost.createdAt = now
                    ogCommunityPost.updatedAt = now
                    // Marks the locally built post as not yet uploaded; it is cached below before
                    // the worker has run.
                    ogCommunityPost.isPendingUpload = true

                    // Media file
                    var contentTypeString = "og.newsfeed-story.text"
                    // Media needs the type, bitmap and URL to be present. "og.video" gives the
                    // video content type. An unrecognised type keeps the text content type but
                    // still sets the dimensions and the resource file.
                    if (postStoryType != null && postBitmap != null && postURL != null) {
                        when (postStoryType) {
                            "og.photo" -> {
                                contentTypeString = "og.newsfeed-story.resourceFile.image"
                            }
                            "og.video" -> {
                                contentTypeString = "og.newsfeed-story.resourceFile.video"
                            }
                            else -> {}
                        }
                        // The dimensions come from the decoded bitmap, not from the file.
                        ogCommunityPost.mediaWidth = postBitmap.width
                        ogCommunityPost.mediaHeight = postBitmap.height
                        val ogFile = OGResourceFile()
                        ogFile.type = postStoryType
                        ogFile.mobileUrl = postURL
                        ogCommunityPost.resourceFiles = listOf(ogFile)
                    }

                    // Cache Post
                    val communityFeedResult = OGCommunityFeedPostResult(ogCommunityPost, ogCommunityPost.objectId, "newsfeed-story", 0)
                    // Adding the pending entry and then invalidating the data source makes the
                    // feed reload with it before the upload finishes.
                    viewModel.communityRepository.addPendingUpdate(communityFeedResult)
                    viewModel.feedDataSourceFactory.dataSource?.invalidate()

                    // Post Content
                    val inputData = Bundle().apply {
                        putString("postContent", postText)
                        putString("postStoryType", contentTypeString)
                    }
                    // The worker's media keys also need the file size. With a URL, type and bitmap
                    // but a null size, the post keeps its resource file but the Bundle gets no
                    // contentResource keys.
                    if (postURL != null && postStoryType != null && postFileSize != null && postBitmap != null) {
                        inputData.putString("contentResourceURI", postURL)
                        inputData.putString("contentResourceType", postStoryType)
                        inputData.putLong("contentResourceFileSize", postFileSize)
                        inputData.putInt("contentResourceWidth", postBitmap.width)
                        inputData.putInt("contentResourceHeight", postBitmap.height)
                    }

                    // Schedule new work
                    val shareWorkRequest = CommunityShareWorkFactory.createCommunityShareRequest(ogCommunityPost.objectId, CommunityEntityType.POST, OGCommunityManager.accountExp, inputData)
                    // Uses the application context, so the upload does not depend on this
                    // fragment, which is popped right after.
                    WorkManager.getInstance(OGApplication.appContext).enqueue(shareWorkRequest)
                    viewModel.preferences.recordCommunityPost()

                    entity = ogCommunityPost
                }
                2 -> {
                    // Read input and media details
                    val questionTitle = binding.thirdInput.text.toString()
                    // The description is sent as typed; checkInput never checks it.
                    val questionDescription = binding.secondInput.text.toString()
                    val questionStoryType = viewModel.postDetailsType.value
                    val questionURL = viewModel.postDetailsURL.value
                    val questionFileSize = viewModel.questionDetailsSize.value
                    val questionBitmap = viewModel.questionEditState.value

                    // Reset flow
                    viewModel.clearPostDetails()

                    // Create Question
                    val ogCommunityQuestion = OGCommunityQuestion()
                    ogCommunityQuestion.owner = OGUser.currentUser
                    ogCommunityQuestion.title = questionTitle
                    ogCommunityQuestion.description = questionDescription
                    ogCommunityQuestion.community = OGCommunityManager.community
                    val now = ZonedDateTime.now()
                    ogCommunityQuestion.createdAt = now
                    ogCommunityQuestion.updatedAt = now
                    ogCommunityQuestion.isPendingUpload = true

                    // Media file
                    if (questionStoryType != null && questionURL != null) {
                        val ogFile = OGResourceFile()
                        ogFile.type = questionStoryType
                        ogFile.mobileUrl = questionURL
                        ogCommunityQuestion.resourceFiles = listOf(ogFile)
                    }

                    // Cache Post
                    val communityFeedResult = OGCommunityFeedQuestionResult(ogCommunityQuestion, ogCommunityQuestion.objectId, "question", 0)
                    viewModel.communityRepository.addPendingUpdate(communityFeedResult)
                    viewModel.feedDataSourceFactory.dataSource?.invalidate()

                    // Question Content
                    val inputData = Bundle().apply {
                        putString("questionTitle", questionTitle)
                        putString("questionDescription", questionDescription)
                    }
                    // Same rule as for posts: all four media values must be present, or the worker
                    // gets text only.
                    if (questionURL != null && questionStoryType != null && questionFileSize != null && questionBitmap != null) {
                        inputData.putString("contentResourceURI", questionURL)
                        inputData.putString("contentResourceType", questionStoryType)
                        inputData.putLong("contentResourceFileSize", questionFileSize)
                        inputData.putInt("contentResourceWidth", questionBitmap.width)
                        inputData.putInt("contentResourceHeight", questionBitmap.height)
                    }

                    // Schedule new work
                    val shareWorkRequest = CommunityShareWorkFactory.createCommunityShareRequest(ogCommunityQuestion.objectId, CommunityEntityType.QUESTION, OGCommunityManager.accountExp, inputData)
                    WorkManager.getInstance(OGApplication.appContext).enqueue(shareWorkRequest)
                    viewModel.preferences.recordCommunityPost()

                    entity = ogCommunityQuestion
                }
            }

            Toast.makeText(context, R.string.community_share_uploading, Toast.LENGTH_LONG)
                    .show()
            this.hideKeyboard()
            // The pop happens before the review prompt, so showReviewDialog receives the
            // controller already on the previous destination.
            this.findNavController().popBackStack()
            this.reviewManager.showReviewDialog(findNavController(), ReviewContext.COMMUNITY_POST, entity?.objectId)
            // The same event name is sent when validation fails, so both outcomes share it.
            AnalyticsTracker.trackEvent("community-new-post-pressed-post", postTypeParams(selectedPostType))
        }

        binding.pickerContainer.clipToOutline = true

        // Select post type by default
        binding.postType = 1
        // The counter starts at the full limit of 160 because the title is empty.
        binding.remaining = QUESTION_TITLE_LIMIT

        // Matches the starting selectedPostType of 1.
        binding.leftButton.isSelected = true
        binding.rightButton.isSelected = false

        AuthUtil.loggedInState.observe(viewLifecycleOwner, Observer { isLoggedIn ->
            if (isLoggedIn) {
                findNavController().navigate(R.id.action_navigate_to_registration)
                (requireActivity() as OGActivity).setToolbarContainerVisible(false)
            }
        })

        // Any change to the media bitmap re-evaluates the hint from the first input only.
        // Attaching media while that input is empty hides the hint.
        viewModel.questionEditState.observe(viewLifecycleOwner, Observer {
            updateUploadHint(binding.firstInput.text.toString().trim())
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            // This screen shows the toolbar container but hides the logo and the bottom
            // navigation.
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(false)
            setToolbarContainerVisible(true)
        }

        // Handle question tip popup
        if (iPref.getPreferences("community").getBoolean("showQuestionTip", false)) {
            // Save preference
            val editor = iPref.getPreferences("community").edit()
            // The flag is cleared before navigating, so the tip shows once and again only after
            // something sets the flag back to true.
            editor.putBoolean("showQuestionTip", false)
            editor.apply()
            this.findNavController().navigate(R.id.action_communityCreateFragment_to_communityInfoTipDialogFragment, bundleOf(
                "Arg : Title" to getString(R.string.community_tip_question_title),
                "Arg : Message" to getString(R.string.community_tip_question_message)))
        }
    }

    //endregion

    //region Post Type

    fun selectPostType(selection: Triple<Int, Boolean, Boolean>) {
        // The binding and the field are updated together so the layout and checkInput agree on the
        // type.
        binding.postType = selection.first
        selectedPostType = selection.first
        binding.leftButton.isSelected = selection.second
        binding.rightButton.isSelected = selection.third
        // Fires on every call, including re-selecting the type already chosen.
        AnalyticsTracker.trackEvent("community-new-post-select-type", postTypeParams(selectedPostType))
    }

    //endregion

    //region Check Text Format

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // charSequence is the text of the input that changed, so typing a question title also
        // drives the hint.
        updateUploadHint(charSequence.toString().trim())
        // Always recomputed from thirdInput, whichever input fired. A 150-character title shows
        // 10; a 170-character one shows -10, since nothing here caps the input.
        binding.remaining = QUESTION_TITLE_LIMIT - binding.thirdInput.length()
    }
    override fun afterTextChanged(text: Editable?) {}

    //endregion

    //region Get Input state

    private fun checkInput(): Int? {
        // 1: empty, 2: too long, 3: unknown type, null: valid
        return when(selectedPostType) {
            1 -> {
                val postText = binding.firstInput.text.toString()
                // Only an empty string is rejected; whitespace-only text passes.
                if (postText.isEmpty()) return 1
                null
            }
            2 -> {
                val questionTitle = binding.thirdInput.text.toString()
                if (questionTitle.isEmpty()) return 1
                // Same value as QUESTION_TITLE_LIMIT. A title of exactly 160 characters passes and
                // 161 returns 2.
                if (questionTitle.length > 160) return 2
                null
            }
            else -> 3
        }
    }

    //endregion

    fun updateUploadHint(inputText :String) {
        // The hint is wanted only when the trimmed text is empty and no media bitmap is held.
        val noMedia = inputText.isEmpty() && viewModel.questionEditState.value == null

        // Converts noMedia to a visibility value, which is compared with the cached one below.
        val newVisibility = visibleOrGone(noMedia)

        // Skips the view write when the visibility would not change.
        if (uploadHintVisibility == newVisibility) {
            return
        }

        // Update upload hint visibility.
        uploadHintVisibility = newVisibility
        // The cache is updated before the view so later calls compare against what was just
        // applied.
        binding.optionsContainer.visibility = uploadHintVisibility
    }

    companion object {
        /** The characters a question's title may have (checkInput). */
        const val QUESTION_TITLE_LIMIT = 160

        /**
         * Gives null for any type other than 1 or 2, and that value goes straight to trackEvent.
         */
        private fun postTypeParams(type: Int) = when (type) {
            1 -> mapOf("type" to "post")
            2 -> mapOf("type" to "question")
            else -> null
        }

        /**
         * Public entry to the private mapping, for callers outside this class.
         */
        fun getPostTypeParams(type: Int) = postTypeParams(type)
    }
}
