/*
 * Shows a session's nodes as a scrolling list and keeps the rows in step with the session view
 * model. setupObservers runs from onCreateView, or from onResume if the view model was assigned
 * later. It builds the adapter, per-node observers that redraw one row, whole-list observers and a
 * collector of visible nodes. While resumed, the fragment listens to the active player. When audio
 * or video ends, it toggles that node's expansion and may mark the session as at its end.
 */
package com.telvora.session.features.listview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import com.telvora.session.model.node.SessionNodeType
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.session.viewmodel.MediaNodeViewModel
import com.telvora.session.viewmodel.MultipleChoiceNodeViewModel
import com.telvora.session.viewmodel.NumericNodeViewModel
import com.telvora.session.viewmodel.SingleChoiceNodeViewModel
import databinding.FragmentListViewBinding
import app.decor.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.timer.TimerControl
import util.DimensionUtils

class ListViewFragment : Fragment(), Player.Listener {

    /**
     * Replaced by each setupObservers run; ListViewObserver reads it, so it stays null until
     * binding.
     */
    var adapter: SessionListAdapter? = null
    private lateinit var binding: FragmentListViewBinding

    /**
     * Set from outside; while it is null the fragment binds nothing and registers no player
     * listener.
     */
    var viewModel: ListViewModel? = null

    /**
     * Lets onResume bind only when onCreateView ran before a view model was assigned.
     */
    private var observersBound = false

    override fun onPause() {
        super.onPause()
        viewModel?.let {
            it.sessionViewModel.activePlayer?.removeListener(this)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val currentNodeViewModel = viewModel?.sessionViewModel
        val currentNode = currentNodeViewModel?.currentNode
        val isPlaying = currentNode?.type == SessionNodeType.VIDEO || currentNode?.type == SessionNodeType.AUDIO

        // Only ended playback of an audio or video current node counts.
        if (playbackState == Player.STATE_ENDED && isPlaying) {
            viewModel?.sessionViewModel?.let { vm ->
                vm.currentNode?.let { node ->
                    val path = vm.conditionedPath
                    vm.toggleNodeExpanded(node)

                    // indexOf takes the first occurrence, so for path [a, b, c] only c counts as
                    // last.
                    val last = path.lastIndex == path.indexOf(node)

                    // Skipping when atEnd is already true avoids notifying its observers again.
                    if (last && vm.atEnd.value != true) {
                        vm.mutableAtEnd.value = true
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!observersBound) {
            viewModel?.let { vm ->
                setupObservers(vm)
            }
        }
        // Looking the node up in visibleNodes matches the adapter's rows; when the node is absent,
        // index is -1 and no scroll happens.
        val currentNode = viewModel?.sessionViewModel?.currentNode
        val path = viewModel?.sessionViewModel?.visibleNodes
        val index = path?.indexOf(currentNode) ?: -1
        if (index > -1) {
            binding.sessionV2ListViewRV.scrollToPosition(index)
        }
        viewModel?.sessionViewModel?.activePlayer?.addListener(this)
        // If the current node's view model is a TimerControl, its timer resumes after the pause.
        currentNode?.let { node ->
            val nodeVM = viewModel?.sessionViewModel?.nodeViewModelProvider?.createViewModel(node, index)
            (nodeVM as? TimerControl)?.resumeTimer()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentListViewBinding.inflate(inflater, container, false)
        viewModel?.let { vm ->
            setupObservers(vm)
        }
        return binding.root
    }

    private fun setupObservers(viewModel: ListViewModel) {
        val adapter = SessionListAdapter(viewModel).apply {
            this@ListViewFragment.adapter = this
        }

        val observerNotifier = ListViewObserverNotifier(adapter, viewLifecycleOwner, viewModel.sessionViewModel.nodeViewModelProvider)

        // Holds the observers attached on the last nodes emission, so the next emission can detach
        // them first.
        val nodeObservers = mutableListOf<Pair<LiveData<*>, Observer<Any?>>>()

        observerNotifier.viewModelProvider.nodes.observe(observerNotifier.lifecycleOwner) { viewModels ->
            nodeObservers.forEach { (data, obs) -> data.removeObserver(obs) }
            nodeObservers.clear()
            for (viewModel in viewModels) {
                val index = observerNotifier.viewModelProvider.indexes.getOrDefault(viewModel.uiState.id, -1)

                val observer = Observer<Any?> {
                    observerNotifier.adapter.notifyItemChanged(index)
                }

                // The first matching branch wins, so a view model that is also a TimerControl has
                // only its timer watched; ActivityNodeViewModel watches rpe, reps and weight.
                when (viewModel) {
                    is TimerControl -> viewModel.liveData
                    is NumericNodeViewModel -> viewModel.valueData
                    is SingleChoiceNodeViewModel -> viewModel.selected
                    is MultipleChoiceNodeViewModel -> viewModel.selectedOptionsData
                    is ActivityNodeViewModel -> {
                        viewModel.rpeData.observe(observerNotifier.lifecycleOwner, observer)
                        nodeObservers.add(viewModel.rpeData to observer)
                        viewModel.repsData.observe(observerNotifier.lifecycleOwner, observer)
                        nodeObservers.add(viewModel.repsData to observer)
                        viewModel.weightData
                    }
                    is MediaNodeViewModel -> viewModel.playingData
                    else -> null
                }?.also { nodeObservers.add(it to observer) }?.observe(observerNotifier.lifecycleOwner, observer)
            }
        }

        val list = binding.sessionV2ListViewRV
        val context = list.context

        list.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)

            // Keeps spacing from stacking if setupObservers runs again on the same list.
            if (itemDecorationCount < 1) {
                val spacing = DimensionUtils.dpToPx(2, context)
                addItemDecoration(SpacingItemDecoration(spacing, 1))
            }
            // A zero change duration lets the frequent notifyItemChanged calls redraw rows without
            // a cross-fade.
            itemAnimator?.changeDuration = 0
        }

        with(viewModel.sessionViewModel) {
            currentNodeLive.observe(
                viewLifecycleOwner,
                ListViewObserver(this@ListViewFragment, 0)
            )

            path.observe(
                viewLifecycleOwner,
                ListViewObserver(this@ListViewFragment, 0)
            )

            // Unlike type 0, which refreshes on any non-null node, type 1 stores the emitted id
            // set as completedIds before refreshing.
            expandedIds.observe(
                viewLifecycleOwner,
                ListViewObserver(this@ListViewFragment, 1)
            )

            // Tied to the view's lifecycle, so collection stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Each visible-node emission replaces the adapter's data.
                visibleNodesFlow.collect { nodes ->
                    this@ListViewFragment.adapter?.setData(nodes.toList())
                }
            }
        }

        observersBound = true
    }
}
