/*
 * Turns each node of the session path into the page fragment that ViewPager2 shows for it. The
 * host assigns nodes and then sends change notices. getItemId and containsItem both derive page
 * ids from the nodes' string ids through stableIds, and FragmentStateAdapter keys its saved page
 * fragments by these ids. createFragment unwraps a conditional node, asks the session's
 * nodeViewModelProvider for a node view model, picks the fragment class by node type, fills its
 * arguments, and hands it the immersive session view model and, for most types, the typed node
 * view model. A position without a node, an unlisted type, or a node or view model of an
 * unexpected class yields an empty plain Fragment instead.
 */
package com.telvora.session.features.immersive_session

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.session.node.ActivitySessionNode
import app.session.node.AudioSessionNode
import app.session.node.ConditionalSessionNode
import app.session.node.CountdownSessionNode
import app.session.node.CounterSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.LinkSessionNode
import app.session.node.MarkdownSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.PhotoSessionNode
import app.session.node.QuoteSessionNode
import app.session.node.RunTrackerSessionNode
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode
import app.session.node.StopwatchSessionNode
import app.session.node.TextChecklistSessionNode
import app.session.node.VideoSessionNode
import ids.StableIdMap
import com.telvora.session.features.immersive_session.adapters.ChoiceStrategy
import com.telvora.session.features.immersive_session.fragment.ChoiceNodeFragment
import com.telvora.session.features.immersive_session.fragment.ImmersiveSessionBaseFragment
import com.telvora.session.features.immersive_session.fragment.InputNodeFragment
import com.telvora.session.features.immersive_session.fragment.LinkNodeFragment
import com.telvora.session.features.immersive_session.fragment.MarkdownNodeFragment
import com.telvora.session.features.immersive_session.fragment.MediaNodeFragment
import com.telvora.session.features.immersive_session.fragment.QuoteNodeFragment
import com.telvora.session.features.immersive_session.fragment.RunTrackerStartFragment
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import com.telvora.session.model.argtype.InputType
import com.telvora.session.model.argtype.TimerType
import com.telvora.session.model.node.SessionNodeType
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.session.viewmodel.MediaNodeViewModel
import com.telvora.session.viewmodel.MultipleChoiceNodeViewModel
import com.telvora.session.viewmodel.NumericNodeViewModel
import com.telvora.session.viewmodel.SingleChoiceNodeViewModel
import com.telvora.session.viewmodel.StopwatchNodeViewModel
import com.telvora.session.viewmodel.TimerNodeViewModel

/**
 * Passing the fragment makes its child fragment manager and lifecycle hold the page fragments.
 */
class SessionNodeAdapter(
    fragment: Fragment,
    val viewModel: ImmersiveSessionViewModel,
    val onClickListener: (Int) -> Unit
) : FragmentStateAdapter(fragment) {

    /**
     * Replaced whole by the host. Every assignment must be followed by notifyDataSetChanged or a
     * dispatched DiffUtil result so the pager learns of the change.
     */
    var nodes: List<SessionNode> = listOf()
    private val stableIds = StableIdMap<String>()

    override fun getItemCount(): Int = nodes.size

    /**
     * A position past the end gives NO_ID, and so does an id for which idFor returns null. The
     * inner return leaves getItemId directly, so the outer elvis only covers a missing node. With
     * three nodes, position 5 gives NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return nodes.getOrNull(position)?.id?.let {
            return stableIds.idFor(it) ?: RecyclerView.NO_ID
        } ?: RecyclerView.NO_ID
    }

    /**
     * Must agree with getItemId, because FragmentStateAdapter drops saved fragments whose id this
     * reports false for. Membership is decided by the ids of the current nodes list.
     */
    override fun containsItem(itemId: Long): Boolean {
        // Scans every position on each call, so the cost grows with the length of the path.
        return nodes.indices.any { getItemId(it) == itemId }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The callback gets the position this page was bound at, for example 2 for the third page.
        holder.itemView.setOnClickListener { onClickListener(position) }
    }

    override fun createFragment(position: Int): Fragment {
        // A conditional node is replaced by the node it wraps, so the page is chosen and filled
        // from the wrapped node's type and fields.
        val node = nodes.getOrNull(position)?.let {
            when (it) {
                is ConditionalSessionNode -> {
                    it.conditionalNode
                }
                else -> it
            }
        }
        // Requested for every node that exists, together with its position, including types whose
        // branch below never uses the result.
        val nodeViewModel = node?.let { viewModel.sessionViewModel.nodeViewModelProvider.createViewModel(it, position) }
        // A null node has a null type and falls to the else case.
        val fragment = when (node?.type) {

            SessionNodeType.MARKDOWN -> MarkdownNodeFragment().also {
                // The return inside also is a non-local return from createFragment: the fragment
                // built above is dropped, and an empty Fragment becomes the page. Past the check,
                // node is smart-cast, so its typed fields can be read.
                if (node !is MarkdownSessionNode) {
                    return Fragment()
                }
                // createNodeArguments builds the shared bundle for the node, and each branch adds
                // its own keys on top of it.
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("nodeId", node.id)
                    putString(
                        "markdownContent",
                        node.text
                    )
                }
                it.immersiveSession = viewModel
            }

            // Link pages carry the node id, its content description and the URL.
            SessionNodeType.LINK -> LinkNodeFragment().also {
                if (node !is LinkSessionNode) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("nodeId", node.id)
                    putString(
                        "linkContent",
                        node.contentDescription
                    )
                    putString(
                        "linkUrl",
                        node.linkUrl
                    )
                }
                it.immersiveSession = viewModel
            }

            SessionNodeType.QUOTE -> QuoteNodeFragment().also { quoteClipart ->
                if (node !is QuoteSessionNode) {
                    return Fragment()
                }
                quoteClipart.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("nodeId", node.id)
                    putString(
                        "quoteContent",
                        node.content
                    )
                    putString(
                        "quoteAuthor",
                        node.author
                    )
                }
                quoteClipart.immersiveSession = viewModel
            }

            // The checklist, single-choice and multiple-choice types share ChoiceNodeFragment and
            // differ by the choiceStrategy string. The checklist is the only one of them given no
            // node view model.
            SessionNodeType.TEXT_CHECKLIST -> ChoiceNodeFragment().also {
                if (node !is TextChecklistSessionNode) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString(
                        "choiceStrategy",
                        ChoiceStrategy.TEXT_CHECKLIST.value
                    )
                    putString(
                        "choiceQuestion",
                        node.question
                    )
                    // The options are Parcelable and travel in the arguments as an array.
                    putParcelableArray(
                        "choiceOptions",
                        node.options.toTypedArray()
                    )
                }
                it.immersiveSession = viewModel
            }

            SessionNodeType.SINGLE_CHOICE -> ChoiceNodeFragment().also {
                if (node !is SingleChoiceSessionNode) {
                    return Fragment()
                }
                // Both the node and its view model must have the expected class, and a mismatch in
                // either gives an empty page.
                if (nodeViewModel !is SingleChoiceNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString(
                        "choiceStrategy",
                        ChoiceStrategy.SINGLE_CHOICE.value
                    )
                    putString(
                        "choiceQuestion",
                        node.question
                    )
                    putParcelableArray(
                        "choiceOptions",
                        node.options.toTypedArray()
                    )
                }
                it.immersiveSession = viewModel
                it.singleChoiceViewModel = nodeViewModel
            }

            SessionNodeType.MULTIPLE_CHOICE -> ChoiceNodeFragment().also {
                if (node !is MultipleChoiceSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is MultipleChoiceNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString(
                        "choiceStrategy",
                        ChoiceStrategy.MULTIPLE_CHOICE.value
                    )
                    putString(
                        "choiceQuestion",
                        node.question
                    )
                    putParcelableArray(
                        "choiceOptions",
                        node.options.toTypedArray()
                    )
                }
                it.immersiveSession = viewModel
                it.multipleChoiceViewModel = nodeViewModel
            }

            // Photo, audio, video and guided meditation all use MediaNodeFragment with only the
            // shared arguments and a MediaNodeViewModel. The branches differ only in the node
            // class they require.
            SessionNodeType.PHOTO -> MediaNodeFragment().also {
                if (node !is PhotoSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is MediaNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node)
                it.immersiveSession = viewModel
                it.viewModel = nodeViewModel
            }

            SessionNodeType.AUDIO -> MediaNodeFragment().also {
                if (node !is AudioSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is MediaNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node)
                it.immersiveSession = viewModel
                it.viewModel = nodeViewModel
            }

            SessionNodeType.VIDEO -> MediaNodeFragment().also {
                if (node !is VideoSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is MediaNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node)
                it.immersiveSession = viewModel
                it.viewModel = nodeViewModel
            }

            SessionNodeType.COUNTDOWN -> TimerNodeFragment().also {
                if (node !is CountdownSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is TimerNodeViewModel) {
                    return Fragment()
                }
                val timerType = TimerType.COUNTDOWN
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString(
                        "timerType",
                        timerType.value
                    )
                    // The duration is converted to whole milliseconds, dropping any fraction, so
                    // 90 seconds is stored as 90000.
                    putLong(
                        "timerLength",
                        node.countdownTime.inWholeMilliseconds
                    )
                }
                it.immersiveSession = viewModel
                // Countdown fills primaryViewModel, while the stopwatch branch below fills
                // secondaryViewModel of the same fragment class.
                it.primaryViewModel = nodeViewModel
            }

            SessionNodeType.STOPWATCH -> TimerNodeFragment().also {
                if (node !is StopwatchSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is StopwatchNodeViewModel) {
                    return Fragment()
                }
                val timerType = TimerType.STOPWATCH
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString(
                        "timerType",
                        timerType.value
                    )
                }
                it.immersiveSession = viewModel
                it.secondaryViewModel = nodeViewModel
            }

            // Counter and activity share InputNodeFragment and are told apart by the inputType
            // string and by which view model property is set.
            SessionNodeType.COUNTER -> InputNodeFragment().also {
                if (node !is CounterSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is NumericNodeViewModel) {
                    return Fragment()
                }
                val inputType = InputType.COUNTER
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("inputType", inputType.value)
                }
                it.immersiveSession = viewModel
                it.counterViewModel = nodeViewModel
            }

            SessionNodeType.ACTIVITY -> InputNodeFragment().also {
                if (node !is ActivitySessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is ActivityNodeViewModel) {
                    return Fragment()
                }
                val inputType = InputType.STRENGTH
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    putString("inputType", inputType.value)
                }
                it.immersiveSession = viewModel
                it.activityViewModel = nodeViewModel
            }

            SessionNodeType.RUN_TRACKER -> RunTrackerStartFragment().also {
                if (node !is RunTrackerSessionNode) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node).apply {
                    // Null when the node has no main resource file, and the bundle stores the
                    // null.
                    putString(
                        "coverUrl",
                        node.resourceFiles.main?.url
                    )
                    // The node's goal, which its run-type buttons hand on to the run tracker.
                    val goalType = if (node.durationGoal != null) "duration" else if (node.distanceGoal != null) "distance" else ""
                    // Duration wins when both goals are set. When neither is set, the type is an
                    // empty string, and a missing number becomes 0.0. Example: no duration and a
                    // distance of 5.0 in km gives type distance with values 0.0 and 5.0 and units
                    // km.
                    val goal = RunTrackerGoal.newInstance(goalType, node.durationGoal ?: 0.0, node.distanceGoal ?: 0.0, node.distanceUnits ?: "")
                    // isV2Mode is always true for pages made here.
                    putParcelable("metaData", RunTrackerTrackSessionMetaData(elementId = node.elementId, goal = goal, isV2Mode = true))
                }
                // The run tracker page gets no node view model, only the session view model.
                it.immersiveSession = viewModel
            }

            SessionNodeType.GUIDED_MEDITATION -> MediaNodeFragment().also {
                if (node !is GuidedMeditationSessionNode) {
                    return Fragment()
                }
                if (nodeViewModel !is MediaNodeViewModel) {
                    return Fragment()
                }
                it.arguments = ImmersiveSessionBaseFragment.createNodeArguments(node)
                it.immersiveSession = viewModel
                it.viewModel = nodeViewModel
            }

            else -> Fragment()
        }

        // For a null node or any unlisted type, the when's else case gives a plain Fragment with
        // no arguments.
        return fragment
    }
}
