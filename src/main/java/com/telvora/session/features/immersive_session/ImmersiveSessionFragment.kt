package com.telvora.session.features.immersive_session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ChoiceItemBinding
import com.telvora.session.features.activity_info.DispatchObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImmersiveSessionFragment : Fragment() {

    private lateinit var binding: ChoiceItemBinding
    var viewModel: ImmersiveSessionViewModel? = null
    private var observersBound = false
    private var adapter: SessionNodeAdapter? = null


    private fun setupObservers(immersiveSessionViewModel: ImmersiveSessionViewModel) {
        adapter = SessionNodeAdapter(this, immersiveSessionViewModel, NodeClickHandler(this)).also {
            // The list is in place before the adapter is attached to the pager below.
            it.nodes = immersiveSessionViewModel.sessionViewModel.conditionedPath
            it.notifyDataSetChanged()
        }
        binding.tertiary.let { pager ->
            // Set the orientation to vertical
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL;
            pager.adapter = adapter
            // Keeps one page built on each side of the current one.
            pager.offscreenPageLimit = 1
            val currentNode = immersiveSessionViewModel.sessionViewModel.currentNode
            val conditionedPath = immersiveSessionViewModel.sessionViewModel.conditionedPath
            val current = conditionedPath.indexOf(currentNode)
            // Skips index 0, the pager's starting page, and -1, when currentNode is not in the
            // path. Jumps without animation.
            if (current > 0 && pager.currentItem != current) {
                pager.setCurrentItem(current, false)
            }
            pager.onPageSelected(
                PageSelectionListener(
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

        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        immersiveSessionViewModel.sessionViewModel.currentNodeLive.observe(
            viewLifecycleOwner,
            DispatchObserver(immersiveSessionViewModel, this)
        )

        lifecycleScope.launch(Dispatchers.Main) {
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
        binding = ChoiceItemBinding.bind(rootView).also {
            lifecycleScope.launch(Dispatchers.Main) {
                collectInitialState()
            }
        }
        return binding.root
    }

    /**
     * viewModel is assigned from outside after creation, so binding waits until a resume finds it
     * set. It runs at most once per instance, since observersBound is never cleared.
     */
    override fun onResume() {
        super.onResume()
        if (!observersBound) {
            viewModel?.let { setupObservers(it) }
        }
    }
}
