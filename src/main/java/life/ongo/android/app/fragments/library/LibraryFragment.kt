/*
 * Builds the library catalog screen. onCreateView takes both view models from the application
 * component and inflates the binding. It then wires the search field, swipe refresh and
 * RecyclerView, and subscribes to LiveData that drive the list, the no-results panel, the refresh
 * spinner and the toolbar's download and bookmark state. Several observers funnel into
 * updateAdapterFlag, which decides whether the adapter shows its search header and redraws the
 * list. Helper classes in this package receive the fragment and reach back into its lateinit
 * binding and view model, so they need onCreateView to have run first. A SoftInputPopup over the
 * activity tracks the keyboard: onResume attaches the fragment as its listener and refreshes the
 * view model, and onDestroyView detaches and dismisses it.
 */
package life.ongo.android.app.fragments.library

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.CatalogBinding
import util.DimensionUtils
import keyboard.KeyboardListener
import keyboard.SoftInputPopup
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.library.holder.LibraryHolderMarker
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.LibraryViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel
import life.ongo.android.app.view.CustomViewMarker
import listeners.Refresh
import app.ui.lists.LibraryCatalogAdapter
import app.ui.lists.VerticalSpacingDecoration
import timber.log.Timber
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.extensions.update

/**
 * Presents the library to browse a catalog of Sessions and Programs.
 */
class LibraryFragment : Fragment(), CustomViewMarker, ResultCallback, LibraryHolderMarker, KeyboardListener {

    /**
     * Assigned in onCreateView; code in this package reads this and the binding, and reading
     * either before the view is created throws.
     */
    lateinit var viewModel: LibraryViewModel
    lateinit var profileViewModel: ProfileViewModel
    internal lateinit var binding: CatalogBinding

    /**
     * With stable ids the RecyclerView can match rows across the full redraws that
     * updateAdapterFlag triggers; this fragment receives item actions.
     */
    private val adapter = run {
        val adapter = LibraryCatalogAdapter(this, false)
        adapter.setHasStableIds(true)
        adapter.itemActionListener = this
        adapter
    }

    private val scrollListener = LibraryScrollListener(this)
    internal val gestureDetector = GestureDetector(context, LibraryGestureListener(this))
    private val immersiveSessionViewModel = LibraryItemTouchListener(this)
    private val queryEditTextWatcher = LibrarySearchWatcher(this)

    private lateinit var keyboardHeightProvider: SoftInputPopup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val application = OGApplication.ogComponent
        viewModel = application.libraryProvider.get()
        profileViewModel = application.profileFactory.get()
        // requireActivity throws unless the fragment is attached, which holds while onCreateView
        // runs.
        keyboardHeightProvider = SoftInputPopup(requireActivity())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)

        // The cast needs isShowBookmarks to already hold a non-null Boolean when the view is
        // created, or it throws.
        binding.filterToolbar.setBookmarkVisible(viewModel.isShowBookmarks.value as Boolean)

        val queryEditText = binding.searchEditText
        queryEditText.onFocusChangeListener = LibrarySearchFocusListener(queryEditText, this)
        queryEditText.addTextChangedListener(queryEditTextWatcher)
        queryEditText.setOnEditorActionListener(LibrarySearchActionListener(this))

        binding.searchIcon.setOnClickListener(
            View.OnClickListener {
                // The title's visibility serves as the mode flag: a hidden title means search mode
                // is open, so this branch restores the title and filter toolbar; otherwise search
                // mode opens with a close icon.
                if (binding.titleText.visibility != View.VISIBLE) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.searchIcon.setImageResource(R.drawable.ic_search)
                    binding.searchEditText.visibility = View.GONE
                    binding.filterToolbar.visibility = View.VISIBLE
                } else {
                    binding.titleText.visibility = View.GONE
                    binding.searchIcon.setImageResource(R.drawable.ic_close)
                    binding.searchEditText.visibility = View.VISIBLE
                    binding.filterToolbar.visibility = View.GONE
                }
            }
        )

        binding.titleText.setOnClickListener(
            View.OnClickListener {
                showSoftKeyboard()
            }
        )

        // Setup the SwipeRefresh
        val toolbarHeight: Int = binding.root.context.resources.getDimensionPixelSize(R.dimen.catalog_toolbar_height)
        // The spinner starts at the toolbar height divided by 1.25 and rests at 1.25 times it; for
        // example, a 100 px toolbar gives a start of 80 px and an end of 125 px.
        val swipeYMax = toolbarHeight * 1.25f
        binding.swipeRefresh.setProgressViewOffset(true, (toolbarHeight / 1.25F).toInt(), swipeYMax.toInt())
        binding.swipeRefresh.setOnRefreshListener(Refresh(this, 15))

        // Check And Update States
        var filterState = viewModel.downloadedOnly
        // The toolbar is seeded from the view model's current filter flags rather than keeping its
        // own defaults.
        binding.filterToolbar.showDownloads = filterState
        filterState = viewModel.bookmarksOnly
        binding.filterToolbar.showBookmarks = filterState

        // Disable the SwipeRefresh while only downloads are shown
        binding.swipeRefresh.isEnabled = !viewModel.downloadedOnly

        // Prepare and Setup the RecyclerView
        val defaultSpacing = DimensionUtils.dpToPx(0, binding.root.context)
        binding.catalogRecycler.apply {
            setHasFixedSize(false)
            // Adding the decoration and scroll listener only when none exists keeps them from
            // stacking if this block runs again on the same RecyclerView.
            if (itemDecorationCount < 1) {
                addItemDecoration(VerticalSpacingDecoration(defaultSpacing))
                addOnScrollListener(scrollListener)
            }
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@LibraryFragment.adapter
            addOnItemTouchListener(immersiveSessionViewModel)
        }

        viewModel.allTracks.observe(
            viewLifecycleOwner,
            Observer {

                // Inject Featured content at the start of the list in memory
                viewModel.injectFeaturedCollections(it)
            }
        )

        viewModel.filteredTracks.observe(
            viewLifecycleOwner,
            Observer {
                // A null list keeps the previous items and visibility as they are and is only
                // logged.
                if (it != null) {
                    Timber.i("Update the RecyclerView with ${it.size} items")

                    // The results title shows only while a non-empty search term is set.
                    if (!viewModel.searchTerm.isNullOrEmpty()) {
                        binding.searchResultTitle.visibility = View.VISIBLE
                    } else {
                        binding.searchResultTitle.visibility = View.GONE
                    }
                    binding.catalogRecycler.visibility = View.VISIBLE

                    val hasResults = it.isNotEmpty()
                    adapter.submitList(it)

                    // With a search term, the no-results panel shows only for an empty list, and
                    // its title quotes the term; for example, a term of yoga gives No results for
                    // “yoga”.
                    if (!viewModel.searchTerm.isNullOrEmpty()) {
                        binding.constraintNoResultsLayout.visibility = if (hasResults) View.GONE else View.VISIBLE
                        binding.noResultsTitle.text = String.format("No results for “%s”", viewModel.searchTerm)
                    } else {
                        binding.constraintNoResultsLayout.visibility = View.GONE
                    }
                } else {
                    Timber.i("InitializeAdapter Error: we had no results for %s", it)
                }
            }
        )

        viewModel.error.observe(
            viewLifecycleOwner,
            Observer {
                // Any non-null error shows the activity's error snackbar; if the host is not an
                // OGActivity, nothing happens.
                if (it != null) (this@LibraryFragment.requireActivity() as? OGActivity)?.showErrorSnackbar()
            }
        )

        viewModel.catalogRepository.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted loading value is ignored; the spinner follows forceRefresh whenever
                // the loading state changes, so a load without forceRefresh shows no spinner.
                binding.swipeRefresh.isRefreshing = viewModel.forceRefresh
            }
        )

        viewModel.sessionsLive.observe(
            viewLifecycleOwner,
            Observer {
                val isSessionAvailable = it != null
                // Unlike the shared observer below, this one also requires an empty search term
                // before the search header can show.
                updateAdapterFlag(viewModel.searchTerm.isNullOrEmpty() && viewModel.tracks.value?.isNotEmpty() == true, isSessionAvailable)
            }
        )

        // Shared by the track list, the logged in state and each search's result
        val adapterFlagObserver = Observer<Any?> {
            // The emitted value is ignored and both flags are read again from the view model,
            // which is why one Observer<Any?> can serve three differently typed LiveData.
            updateAdapterFlag(viewModel.tracks.value?.isNotEmpty() == true, viewModel.sessionsLive.value != null)
        }

        viewModel.tracks.observe(viewLifecycleOwner, adapterFlagObserver)
        viewModel.catalogRepository.isSearchFound.observe(viewLifecycleOwner, adapterFlagObserver)

        AuthUtil.loggedInState.observe(viewLifecycleOwner, adapterFlagObserver)

        viewModel.downloads.observe(
            viewLifecycleOwner,
            Observer {
                if (!it.isNullOrEmpty()) {
                    // Only the first WorkInfo in the list is checked; FAILED and CANCELLED reset
                    // the toolbar's download state, and every other state leaves it alone.
                    when (it.firstOrNull()?.state) {
                        WorkInfo.State.FAILED -> {
                            // The download failed
                            binding.filterToolbar.onEndDownload()
                        }
                        WorkInfo.State.CANCELLED -> {
                            // The download was cancelled
                            binding.filterToolbar.onDownloadCancelled()
                        }
                        else -> {}
                    }
                }
            }
        )

        profileViewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    // Writing false back means a later emission does not select bookmarks again
                    // unless true is set anew.
                    profileViewModel.loadingState.update(false)
                    binding.filterToolbar.selectBookmarks()
                }
            }
        )

        // The popup is shown only when it is not already showing and its parent view has a window
        // token; parentView!! throws if the popup has no parent view.
        if (!keyboardHeightProvider.isShowing) {
            val attachedView = keyboardHeightProvider.parentView!!
            if (attachedView.windowToken != null) {
                // Color 0 is fully transparent, so the popup itself draws nothing.
                keyboardHeightProvider.setBackgroundDrawable(ColorDrawable(0))
                keyboardHeightProvider.showAtLocation(attachedView, Gravity.NO_GRAVITY, 0, 0)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The listener is cleared before dismissing, so the popup stops calling into a fragment
        // whose view is gone; onResume sets it again.
        keyboardHeightProvider.keyboardListener = null
        keyboardHeightProvider.dismiss()

        super.onDestroyView()
    }

    override fun onResume() {
        // A non-null sessionsLive value counts as an active session and is passed for both
        // arguments of updateTypeButton.
        val isActiveSession = viewModel.sessionsLive.value != null
        binding.filterToolbar.setFilterType(isActiveSession)
        binding.filterToolbar.updateTypeButton(isActiveSession, isActiveSession)
        binding.filterToolbar.requestLayout()

        keyboardHeightProvider.keyboardListener = this
        // Runs on every resume, including the first one after onCreateView.
        viewModel.refresh()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterToolbar.listener = this

        (activity as? OGActivity)?.setToolbarContainerVisible(false)
        (activity as? OGActivity)?.setBottomNavigationVisible(true)
        // Pan the window instead of resizing it when the keyboard shows
        (activity as? OGActivity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        AnalyticsTracker.trackScreen("library", null)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Clearing the text also fires queryEditTextWatcher with empty text before the field takes
     * focus; SHOW_IMPLICIT marks the keyboard request as not directly user-initiated.
     */
    private fun showSoftKeyboard() {
        val queryEditText = binding.searchEditText
        queryEditText.text.clear()
        queryEditText.requestFocus()
        val inputMethodManager = queryEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(queryEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * When the result callback completes, the keyboard reopens on a cleared search field.
     */
    override fun onComplete() {
        showSoftKeyboard()
    }

    /**
     * The header needs all three conditions: sessions available, items present and no filters in
     * the view model. For example, items and sessions with a downloads filter active still give
     * false. Every row is rebound, even when the flag is unchanged.
     */
    internal fun updateAdapterFlag(hasItems: Boolean, areSessionsAvailable: Boolean) {
        val shouldShowSearchHeader = areSessionsAvailable && hasItems && viewModel.hasNoFilters()
        adapter.hasSearchHeader = shouldShowSearchHeader
        adapter.notifyDataSetChanged()
    }

    /**
     * True reports an addition and false a removal; the snackbar is anchored on ogActivityTop with
     * a check icon, duration 5000 and a dismiss option.
     */
    internal fun showBookmarkSnackBar(isSelected: Boolean) {
        var text = "Removed from your Bookmarks."
        if (isSelected) {
            text = "Added to your Bookmarks."
        }

        (activity as? OGActivity)?.let {
            it.showSnackbar(R.id.ogActivityTop, text, icon = SnackbarIcon.CHECK, duration = 5000, dismissible = true)
        }
    }
}
