/*
 * Runs a community search screen. Text from the keyboard search action or the search icon is
 * checked for length, stored as the view model's query, and followed by a refresh. The toggles,
 * pull-to-refresh and the sort popup also change view-model state and refresh it. On each view
 * creation, the query, toggle and sort values already in the view model are written back into the
 * views. Three view-model streams feed observers tied to the view's lifecycle. Typed text reaches
 * runSearch through the text watcher, and delayedQuerySearch searches only if the text is
 * unchanged after a pause.
 */
package life.ongo.android.app.fragments.community

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.CommunitySearchBinding
import util.DimensionUtils
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.AppUtils
import life.ongo.android.app.viewmodels.CommunitySearchViewModel
import app.community.CommunitySearchAdapter
import life.ongo.android.app.extensions.update

class CommunitySearchFragment: Fragment() {
    lateinit var binding: CommunitySearchBinding
    /**
     * Created once with the fragment, so the same adapter is attached again when the view is
     * recreated.
     */
    val adapter = CommunitySearchAdapter()
    /**
     * Holds this fragment; delayedQuerySearch reads its currentText to decide whether a delayed
     * query is still current.
     */
    val queryEditTextWatcher =
        CommunitySearchTextWatcher(
            this
        )
    lateinit var viewModel: CommunitySearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fetched from the application component on every onCreateView and cast with as, so the
        // provider must return a CommunitySearchViewModel.
        viewModel = OGApplication.ogComponent.communityFeedViewModelProvider.get() as CommunitySearchViewModel

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_search, container, false)
        binding.searchEditText.let { editText ->
            editText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text shows the blank-field message, one or two characters show the
                    // three-symbol message, and three or more run the search: "ab" gives the
                    // second message, while "abc" searches.
                    if (v.text.toString().isEmpty()) {
                        AppUtils.snackbarMessage(v, v.resources.getString(R.string.searcg_field_should_not_be_blank), requireContext())
                    }
                    else if (v.text.toString().length < 3) {
                        AppUtils.snackbarMessage(v, v.resources.getString(R.string.search_q_three_symbol), requireContext())
                    }
                    else {
                        // The query is set before refresh so the refresh uses the new text.
                        viewModel.query = v.text.toString()
                        viewModel.refresh()
                        val imm = v?.context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return@setOnEditorActionListener true
                }
                false
            }
            editText.addTextChangedListener(queryEditTextWatcher)
        }

        // At large font scales the result count is re-anchored below the filters
        if (resources.configuration.fontScale > 1.29f) {
            // Anchors the start to the root and the top below the flow, and unsets topToTop and
            // endToEnd so the old anchors do not compete. A fontScale of 1.3 triggers this, but
            // 1.0 does not.
            binding.communitySearchResultCount.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = binding.rootLayout.id
                params.topToBottom = binding.flow.id
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                // Reassigning layoutParams makes the changed constraints take effect.
                layoutParams = params
                setPadding(
                    0,
                    DimensionUtils.dpToPx(8, requireContext()),
                    0,
                    0
                )
            }
        }

        // Uses the same three-way length check as the keyboard action, so both entry points behave
        // alike.
        binding.searchIcon.setOnClickListener {
            if (binding.searchEditText.text.toString().isEmpty()) {
                AppUtils.snackbarMessage(binding.searchEditText, binding.root.resources.getString(R.string.searcg_field_should_not_be_blank), requireContext())
            }
            else if (binding.searchEditText.text.toString().length < 3) {
                AppUtils.snackbarMessage(binding.searchEditText, binding.root.resources.getString(R.string.search_q_three_symbol), requireContext())
            }
            else {
                viewModel.query = (binding.searchEditText.text?.toString() ?: "")
                viewModel.refresh()
                val imm = binding.searchEditText?.context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
            }
        }
        // Pull-to-refresh reruns whatever query and filters the view model already holds.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.resultsRecyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@CommunitySearchFragment.adapter
        }

        // Each toggle passes its checked state as it is after the click.
        binding.questionsToggle.setOnClickListener {
            viewModel.refreshType(binding.questionsToggle.isChecked)
        }
        binding.postsToggle.setOnClickListener {
            viewModel.refreshIncludeArchived(binding.postsToggle.isChecked)
        }
        binding.sortButton.setOnClickListener {
            context?.run {
                // viewModel.page is 1-based, with 0 for no sort, while the popup index is 0-based.
                // Page 2 preselects index 1, and page 0 passes null. Choosing index 0 stores page
                // 1.
                FilterPopup.launch(
                    it,
                    R.menu.community_search_filter_menu,
                    if (viewModel.page > 0) viewModel.page - 1 else null,
                    R.id.filter_latest,
                    R.id.filter_popular,
                    R.id.filter_commented
                ) { sort ->
                    viewModel.page = sort + 1
                    // Both the plain field and the live data are updated, so pageLiveData's
                    // observer sees the new sort.
                    viewModel.pageLiveData.update(sort + 1)
                    viewModel.refresh()
                }
            }
        }

        // Restores the previous query into the field; an empty query leaves the field untouched.
        viewModel.query?.let { query ->
            if (query.isNotEmpty()) {
                binding.searchEditText.setText(viewModel.query)
            }
        }
        binding.questionsToggle.isChecked = viewModel.includeJoined
        binding.postsToggle.isChecked = viewModel.includeArchived
        // Pages 1 to 3 pick a sort label; any other value keeps the button's default text.
        val menuItemId = when (viewModel.page) {
            1 -> R.string.community_search_sort_latest
            2 -> R.string.community_search_sort_popular
            3 -> R.string.community_search_sort_commented
            else -> null
        }
        menuItemId?.let {
            binding.sortButton.setText(it)
        }

        // The second argument, 0, 1 or 2, tells the observers apart. Binding them to
        // viewLifecycleOwner detaches them when the view is destroyed.
        viewModel.pagedList.observe(viewLifecycleOwner, CommunitySearchObserver(this, 0))
        viewModel.communityRepository.isLoading().observe(viewLifecycleOwner, CommunitySearchObserver(this, 1))
        viewModel.pageLiveData.observe(viewLifecycleOwner, CommunitySearchObserver(this, 2))

        return binding.root
    }


    /**
     * Only an OGActivity host is adjusted: the logo and bottom navigation are hidden and the
     * toolbar container is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.run {
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(false)
            setToolbarContainerVisible(true)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /** A search for the text typed, once the typing has paused. */
    suspend fun runSearch(query: String, watcher: CommunitySearchTextWatcher) {
        // delayedQuerySearch waits 500 ms, then refreshes only if the watcher's current text still
        // equals query.
        delayedQuerySearch(query, this)
    }
}
