/*
 * Shows a session as a vertical ViewPager2 whose pages SessionNodeAdapter builds from the session
 * view model's conditioned path. onCreateView inflates and binds the layout and starts
 * OnCreateViewLifecycleBlock in the fragment's own lifecycle scope. setupObservers needs that
 * binding: it creates the adapter, moves the pager to the current node, wires the overlay buttons,
 * and starts observing the current node and the session flow on the view's lifecycle. onResume
 * runs setupObservers once, and only after viewModel is set. Until then adapter is null, and
 * onPathChanged ignores any path that arrives.
 */
package com.telvora.session.features.immersive_session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.session.node.SessionNode
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.FragmentSessionContainerBinding
import com.telvora.session.features.activity_info.DispatchObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import life.ongo.android.app.extensions.onPageSelectedListener

class ImmersiveSessionFragment : Fragment() {

    /**
     * Assigned in onCreateView, so calling setupObservers before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSessionContainerBinding
    var viewModel: ImmersiveSessionViewModel? = null
    /**
     * Set last in setupObservers, so onResume does not bind a second adapter and a second set of
     * observers.
     */
    var observersBound = false
    private var adapter: SessionNodeAdapter? = null


    fun setupObservers(immersiveSessionViewModel: ImmersiveSessionViewModel) {
        // The adapter calls this last argument with a page's position when that page is tapped.
        adapter = SessionNodeAdapter(this, immersiveSessionViewModel, SetupObserversVisibilityLambda(this)).also {
            it.nodes = immersiveSessionViewModel.sessionViewModel.conditionedPath
            it.notifyDataSetChanged()
        }
        binding.tertiary.let { pager ->
            // Set the orientation to vertical
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL;
            pager.adapter = adapter
            pager.offscreenPageLimit = 1
            val currentNode = immersiveSessionViewModel.sessionViewModel.currentNode
            val conditionedPath = immersiveSessionViewModel.sessionViewModel.conditionedPath
            // indexOf gives -1 when the current node is off the path and 0 when it is first. In
            // both cases the pager stays on item 0. A current node third on the path gives 2, and
            // the pager jumps there without animation.
            val current = conditionedPath.indexOf(currentNode)
            if (current > 0 && pager.currentItem != current) {
                pager.setCurrentItem(current, false)
            }
            pager.onPageSelectedListener(
                SetupObserversPageLambda(
                    this,
                    immersiveSessionViewModel
                )
            )
        }

        binding.secondary.let { overlay ->
            overlay.setOnClickListener(OverlayClickListener(this))
            overlay.finishButton.setOnClickListener(FinishClickListener(immersiveSessionViewModel))
            overlay.castButton.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner, so the observation stops when the view is destroyed.
        immersiveSessionViewModel.sessionViewModel.currentNodeLive.observe(
            viewLifecycleOwner,
            DispatchObserver(immersiveSessionViewModel, this, 1)
        )

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            collectSessionState(immersiveSessionViewModel)
        }
        observersBound = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_session_container, container, false)
        binding = FragmentSessionContainerBinding.bind(rootView).also {
            // Launched on the fragment's scope rather than the view's, so it outlives a destroyed
            // view, and each onCreateView call starts another one.
            lifecycleScope.launch(Dispatchers.Main) {
                collectInitialState()
            }
        }
        return binding.root
    }

    /** Keeps the pager's pages on the session's path, which a choice's condition may change. */
    private suspend fun collectSessionState(immersiveSessionViewModel: ImmersiveSessionViewModel) = coroutineScope {
        SetupObserversFlowCollector(immersiveSessionViewModel, this@ImmersiveSessionFragment).invoke(this)
    }

    /** Sets the observers up at the first start that finds the view model the pager hands in. */
    private suspend fun collectInitialState() = coroutineScope {
        OnCreateViewLifecycleBlock(this@ImmersiveSessionFragment).invoke(this)
    }

    /**
     * The path changed (a choice's answer showed or hid conditional nodes): the pager gets pages
     * for the new path and stays on the current node.
     */
    fun onPathChanged(path: List<SessionNode>) {
        val adapter = adapter ?: return
        val old = adapter.nodes
        // List equality compares the nodes pairwise with equals, so an unchanged path skips the
        // diff.
        if (old == path) return
        // The pages of the nodes that stay keep their fragments; only the nodes shown or hidden
        // get pages made or dropped.
        val changes = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = path.size
            // Example: going from [A, B, C] to [A, C] matches A and C by id and reports B removed
            // at position 1. A node with the same id but unequal data gets a change notice
            // instead.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == path[newPosition].id
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == path[newPosition]
        })
        // The new list must be in place before dispatching, because the adapter answers counts and
        // ids from nodes while it applies the updates.
        adapter.nodes = path
        changes.dispatchUpdatesTo(adapter)
    }

    override fun onResume() {
        super.onResume()
        if (!observersBound) {
            viewModel?.let { setupObservers(it) }
        }
    }
}
