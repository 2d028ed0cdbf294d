/*
 * Lets the user search and browse tracks in a list with pull-to-refresh. The view model comes from
 * the app component, and its expertTracks and filteredTracks LiveData both feed the same adapter,
 * so the list shows whichever emitted last. Each text change is forwarded to applySearch, and the
 * isSearching LiveData drives focus and the soft keyboard. The refresh spinner follows the catalog
 * repository's loading state.
 */
package life.ongo.android.app.fragments.settings

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.SearchPreviewBinding
import app.decor.SpacingItemDecoration
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.fragments.community.SearchEditorActionListener
import life.ongo.android.app.fragments.library.ResultCallback
import life.ongo.android.app.viewmodels.TrackSearchViewModel
import app.ui.lists.LibraryCatalogAdapter
import life.ongo.android.app.extensions.update

class PreviewTracksFragment : Fragment(), ResultCallback {

    lateinit var binding: SearchPreviewBinding
    lateinit var viewModel: TrackSearchViewModel

    /**
     * There is one adapter per fragment instance, and stable ids are enabled before it is attached
     * to the RecyclerView, because RecyclerView rejects that change once observers are registered.
     */
    val adapter = LibraryCatalogAdapter(this, true).apply {
        setHasStableIds(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = OGApplication.ogComponent.catalogSearchFactory.get() as TrackSearchViewModel

        // The layout is inflated without a parent, so the container's layout params are not
        // applied to the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_tracks, null, false)
        val spacingPixels = resources.getDimensionPixelSize(R.dimen.catalog_vertical_margin_item_decoration)

        binding.trackRecycler.apply {
            // The guard keeps a single spacing decoration on the list.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpacingItemDecoration(spacingPixels, 1))
            }

            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@PreviewTracksFragment.adapter
        }

        viewModel.expertTracks.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.submitList(it) }
        })

        viewModel.filteredTracks.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.submitList(it) }
        })

        val initialOffset = binding.root.context
                .resources
                .getDimensionPixelSize(R.dimen.catalog_toolbar_height)
                .toFloat()

        binding.swipeRefresh.apply {
            // The spinner's start and end offsets sit on either side of the toolbar height: with a
            // 100 px toolbar, it travels from 80 px to 125 px.
            setProgressViewOffset(true, (initialOffset / 1.25f).toInt(), (initialOffset * 1.25f).toInt())
            setOnRefreshListener { viewModel.refreshAllExperts() }
        }

        // The saved query is restored before the TextWatcher is attached below, so restoring it
        // does not call applySearch again.
        binding.searchEditText.setText(if (viewModel.hasSearchQuery()) viewModel.searchQuery else "")
        // This runs before the isSearching observer is registered, and LiveData hands that
        // observer the current value once the view starts, so the keyboard state matches a
        // restored query.
        viewModel.isSearching.update(viewModel.hasSearchQuery())

        // The loading state only shows on the refresh spinner (as PreviewTracksObserver's last kind
        // has it): each load of the tracks sets it, so a reload on its end would never stop.
        viewModel.catalogRepository.isLoading.observe(viewLifecycleOwner, Observer {
            binding.swipeRefresh.isRefreshing = it == true
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.applySearch(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.searchEditText.setOnEditorActionListener(
                SearchEditorActionListener(
                        binding.searchEditText,
                        this,
                        1
                )
        )

        // A true value focuses the field and asks for the keyboard, and a false value clears focus
        // and hides the keyboard.
        viewModel.isSearching.observe(this.viewLifecycleOwner, Observer { isSearching ->
            binding.searchEditText.apply {
                if (isSearching) {
                    requestFocus()
                    val inputManager = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    clearFocus()
                    val inputManager = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        })

        // Closing search hides the keyboard through the isSearching observer and resets the filter
        // to an empty query.
        binding.searchCloseButton.setOnClickListener {
            viewModel.isSearching.value = false
            viewModel.applySearch("")
        }

        binding.goBackButton.setOnClickListener(PreviewTracksClickListener(this, 0))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setToolbarContainerVisible(false)
            setBottomNavigationVisible(false)
        }
    }

    /**
     * The ResultCallback completion needs no action on this screen.
     */
    override fun onComplete() = Unit

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
