package life.ongo.android.app.fragments.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.community.CommunityFeedAdapter
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.CommunityEntityBinding
import com.bumptech.glide.Glide
import images.AvatarLoader
import kotlin.jvm.internal.Ref
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.ReviewPromptManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * One post or question (argument entityId, and type "newsfeed-story" or "question") with its
 * comments or answers. The reply box sends a comment or an answer, with an optional photo or video,
 * through the comment and answer workers.
 */
class CommunityEntityDetailFragment : CommunityBaseFragment() {
    lateinit var binding: CommunityEntityBinding
    lateinit var adapter: CommunityFeedAdapter
    lateinit var reviewManager: ReviewPromptManager
    val argsLiveData = navArgs<CommunityEntityDetailFragmentArgs>()

    /** The entity's type as the feed names it: "newsfeed-story" or "question". */
    fun entityType(): String = argsLiveData.value.type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.communityViewModelProvider.get()
        reviewManager = OGApplication.ogComponent.contextServiceProvider.get() as ReviewPromptManager
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_entity_detail, container, false)
        adapter = CommunityFeedAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.invalidatePostSources() }
        AvatarLoader.loadAvatar(binding.backgroundView, OGUser.currentUser?.avatarUrlWithFallback)
        binding.avatarView.setOnClickListener(CommunityEntityClickListener(this, 0))
        binding.menuButton.setOnClickListener(CommunityEntityClickListener(this, 1))
        binding.titleView.setOnClickListener(CommunityEntityClickListener(this, 2))
        binding.searchField.doAfterTextChanged { updateReplyState() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists below are shown by the kind set here: the load sets it too, but from another thread, maybe after its list came.
        viewModel.feedRefresh.value = if (entityType() == "question") CommunityEntityType.QUESTION else CommunityEntityType.POST
        viewModel.isLoading.observe(viewLifecycleOwner, CommunityEntityDetailObserver(this, 0))
        viewModel.feedRefresh.observe(viewLifecycleOwner, CommunityEntityDetailObserver(this, 1))
        viewModel.postDetail.observe(viewLifecycleOwner, CommunityEntityDetailObserver(this, 2))
        viewModel.questionDetail.observe(viewLifecycleOwner, CommunityEntityDetailObserver(this, 3))
        // A comment or answer that was edited, deleted or reported in place: the list is reloaded.
        viewModel.postDetailList.observe(viewLifecycleOwner) { viewModel.invalidatePostSources() }
        val entityId = argsLiveData.value.entityId
        if (entityType() == "question") viewModel.loadQuestion(entityId) else viewModel.loadPost(entityId)
        updateReplyState()
    }

    /** The send button works once there is text or a staged photo or video. */
    fun updateReplyState() {
        binding.mTitleView.isEnabled = binding.mSearchField.text.isNotBlank() || viewModel.feedReportState.value != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data ?: return
        if ((requestCode != 2 && requestCode != 3) || resultCode != Activity.RESULT_OK) return
        val fileSize = Ref.LongRef()
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst() && sizeIndex >= 0) fileSize.element = cursor.getLong(sizeIndex)
        }
        Glide.with(requireContext()).asBitmap().load(uri).into(CommunityMediaTarget(requestCode, this, uri, fileSize, 0))
    }

    override fun onEntityTypeChanged(entityType: CommunityEntityType) {
        // The post or question itself is gone, or its author blocked: back to where it was opened.
        if (entityType == CommunityEntityType.POST || entityType == CommunityEntityType.QUESTION) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onCommunityEntityUpdated(objectId: String?, type: CommunityEntityType?) {
        viewModel.invalidatePostSources()
    }
}
