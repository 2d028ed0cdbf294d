/*
 * A filter bar view inflates its own layout and registers itself as the click handler for the
 * bookmark, download, type and duration buttons, routing each click by view id. Each handler
 * restyles its buttons and, only when `listener` is a `LibraryFragment`, writes the matching
 * filter into that fragment's view model, calls `applyFilters`, and hides the keyboard. The type
 * filter records `typeFilterActive`, which decides how the Type button looks once its container
 * closes, and schedules a delayed fade of the container. The Type button's width is recomputed
 * from font scale and whichever type is checked. Other listener types get the visual changes only.
 */
package life.ongo.android.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ongo.client.android.R
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.setLabel
import life.ongo.android.app.extensions.applyStyle
import life.ongo.android.app.extensions.hideKeyboard

class CatalogFilterToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {

	/**
	 * Each lookup runs on first use and is then cached, so none may be read before `init` has
	 * inflated the layout into this view.
	 */
	private val bookmarkBtn by lazy { findViewById<ImageButton>(R.id.catalogToolbarBookmarkButton) }
	private val downloadBtn by lazy { findViewById<ImageButton>(R.id.catalogToolbarDownloadButton) }
	private val typeBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbarTypeButton) }
	private val typeSingleBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbarSingleTypeButton) }
	private val typeProgramBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbarProgramTypeButton) }
	/**
	 * Includes the Type button itself as well as the two type choices, so all three get click
	 * handling and are cleared by `reset`.
	 */
	private val typeButtons by lazy { listOf(typeBtn, typeProgramBtn, typeSingleBtn) }

	private val tenMinsBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbar10MinsButton) }
	private val twentyMinsBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbar20MinsButton) }
	private val thirtyMinsBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbar30MinsButton) }
	private val fourtyFiveMinsBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbar45MinsButton) }
	private val sixtyMinsBtn by lazy { findViewById<ToggleButton>(R.id.catalogToolbar60MinsButton) }
	/**
	 * Treated as one exclusive group by `selectDuration`.
	 */
	private val durationButtons by lazy { listOf(tenMinsBtn, twentyMinsBtn, thirtyMinsBtn, fourtyFiveMinsBtn, sixtyMinsBtn) }

	/**
	 * Holds the program and single type buttons; it is shown while the Type button is checked.
	 */
	internal val typeContainer by lazy { findViewById<LinearLayout>(R.id.catalogToolbarTypeContainer) }

	/**
	 * True while program or single is chosen; used when the type container closes so the Type
	 * button stays styled as active.
	 */
	private var typeFilterActive: Boolean = false

	/**
	 * The setter pushes the value through `applyBookmarkState`, so assigning it also restyles the
	 * button and notifies the listener.
	 */
	var showBookmarks: Boolean = false
		set(value) {
			field = value
			applyBookmarkState(value)
		}

	var showDownloads: Boolean = false
		set(value) {
			field = value
			applyDownloadState(value)
		}

	init {
		inflate(context, R.layout.view_catalog_toolbar, this)
		bookmarkBtn.setOnClickListener(this)
		downloadBtn.setOnClickListener(this)
		typeButtons.forEach { it.setOnClickListener(this) }
		durationButtons.forEach { it.setOnClickListener(this) }
		// Gives the Type button its width for the case where no type is chosen.
		updateTypeButtonWidth()
	}

	/**
	 * Lets [CustomViewMarker] implementers respond on the callbacks
	 * to the button events.
	 */
	var listener: CustomViewMarker? = null

	/**
	 * Clears any currently applied filters.
	 */
	fun reset() {
		// These assignments run the apply functions, so the view model also gets bookmarksOnly and
		// downloadedOnly set to false; unchecking toggles below does not fire click listeners, so
		// duration and type are not pushed to it.
		showBookmarks = false
		showDownloads = false
		typeButtons.forEach { it.isChecked = false }
		durationButtons.forEach { it.isChecked = false }
		typeContainer.isVisible = false

		typeBtn.setLabel(context.getString(R.string.catalog_filter_toolbar_type))
		typeFilterActive = false
		updateTypeButtonWidth()
		// Default arguments give the unselected style with the button unchecked.
		updateTypeButton()
	}

	/**
	 * Programmatically selects the bookmark filter as if the user
	 * had clicked the bookmark button, unless it is already selected.
	 */
	fun selectBookmarks() {
		if (bookmarkBtn.isSelected) return
		// Goes through `onClick`, which toggles, so the guard keeps an already selected filter
		// from being switched off.
		bookmarkBtn.callOnClick()
	}

	fun setBookmarkVisible(visible: Boolean) {
		bookmarkBtn.apply {
			this.isVisible = visible
		}
	}

	/**
	 * A session download failed: while only downloads are shown, their list is loaded again.
	 */
	fun onEndDownload() {
		// Reapplying true sets downloadedOnly again and reruns `applyFilters`, refreshing the
		// list.
		if (showDownloads) applyDownloadState(true)
	}

	/**
	 * A session download was cancelled: while only downloads are shown, their list is loaded again.
	 */
	fun onDownloadCancelled() {
		if (showDownloads) applyDownloadState(true)
	}

	/**
	 * Only records the flag; no button is restyled here.
	 */
	fun setFilterType(active: Boolean) {
		typeFilterActive = active
	}

	fun applyBookmarkState(selected: Boolean) {
		// White when selected, gray otherwise.
		val tint = context.getColor(
			if (selected) R.color.white
			else R.color.ogGray6
		)
		bookmarkBtn.apply {
			isSelected = selected
			setColorFilter(tint)
		}
		listener?.let { listener ->
			when (listener) {
				is LibraryFragment -> {
					listener.viewModel.apply {
						bookmarksOnly = selected
						applyFilters()
					}
					listener.binding.swipeRefresh.apply {
						// Pull-to-refresh stays disabled while the bookmark filter is on.
						isEnabled = !selected
					}
					listener.hideKeyboard()
				}
			}
		}
	}

	fun applyDownloadState(selected: Boolean) {
		val tint = context.getColor(
			if (selected) R.color.white
			else R.color.ogGray6
		)
		downloadBtn.apply {
			isSelected = selected
			setColorFilter(tint)
		}
		listener?.let { listener ->
			when (listener) {
				is LibraryFragment -> {
					listener.viewModel.apply {
						downloadedOnly = selected
						applyFilters()
					}
					listener.binding.swipeRefresh.apply {
						// Pull-to-refresh stays disabled while the download filter is on.
						isEnabled = !selected
					}
					listener.hideKeyboard()
				}
			}
		}
	}

	/**
	 * Ids are read at run time, so each branch compares against the current button's id.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			bookmarkBtn.id -> {
				val newState = !showBookmarks
				applyBookmarkState(newState)
				// The setter calls `applyBookmarkState` again with the same value.
				showBookmarks = newState
			}
			downloadBtn.id -> {
				val newState = !showDownloads
				applyDownloadState(newState)
				showDownloads = newState
			}
			typeBtn.id -> {
				typeContainer.apply {
					// A ToggleButton flips its checked state before its click listener runs, so
					// this is the new state.
					if (typeBtn.isChecked) {
						updateTypeButton(selected = true, checkTypeButtonState = false)
						isVisible = true
					}
					else {
						// On closing, an active type filter keeps the checked background with the
						// default caret; otherwise the plain unselected style is used.
						updateTypeButton(selected = false, checkTypeButtonState = typeFilterActive)
						typeBtn.isChecked = false
						isVisible = false
					}
				}
			}
			typeProgramBtn.id,
			typeSingleBtn.id ->selectType(if (v.id == typeProgramBtn.id) typeProgramBtn else typeSingleBtn)
			// The number is the maximum duration in minutes.
			tenMinsBtn.id -> selectDuration(tenMinsBtn, 10)
			twentyMinsBtn.id -> selectDuration(twentyMinsBtn, 20)
			thirtyMinsBtn.id -> selectDuration(thirtyMinsBtn, 30)
			fourtyFiveMinsBtn.id -> selectDuration(fourtyFiveMinsBtn, 45)
			sixtyMinsBtn.id -> selectDuration(sixtyMinsBtn, 60)
			else -> return
		}
	}

	/**
	 * Select one of the durations and deselect any others. Call the listener.
	 */
	fun selectDuration(selectedButton: ToggleButton, duration: Int) {
		// Captured before the loop, because the loop also unchecks `selectedButton`. With 20
		// checked and 30 clicked, state is true, all clear, 30 is restored and maxDuration is 30;
		// clicking 30 again gives false and null.
		val state = selectedButton.isChecked
		durationButtons.forEach { button ->
			button.isChecked = false
		}
		selectedButton.isChecked = state
		val maxDuration = if (state) duration else null
		listener?.let { listener ->
			when (listener) {
				is LibraryFragment -> {
					listener.viewModel.apply {
						this.maxDuration = maxDuration
						applyFilters()
					}
					listener.hideKeyboard()
				}
			}
		}
	}

	/**
	 * Select one of the activity types and deselect any others. Call the listener.
	 */
	fun selectType(selectedButton: ToggleButton) {
		// The checked choice unchecks the other; if the clicked choice was just unchecked, the
		// flag clears and the type becomes null.
		val sessionType =
			if (selectedButton.id == typeProgramBtn.id && selectedButton.isChecked) {
				typeFilterActive = true
				typeSingleBtn.isChecked = false
				"og.program"
			}
			else if (selectedButton.id == typeSingleBtn.id && selectedButton.isChecked) {
				typeFilterActive = true
				typeProgramBtn.isChecked = false
				"og.go-session"
			}
			else {
				typeFilterActive = false
				null
			}
		// Copied now so the delayed task sees the state at click time.
		val quiet = typeFilterActive
		// The fade starts 700 ms later on the main thread and runs for ANIM_DURATION.
		AlphaAnimation(1f, 0f).let { alphaAnim ->
			Handler(Looper.getMainLooper()).postDelayed(
				AnimateTypeContainerTask(alphaAnim, this, quiet),
				700
			)
		}
		// Requests a fresh layout pass for the container after the checked states changed.
		typeContainer.requestLayout()
		listener?.let { listener ->
			when (listener) {
				is LibraryFragment -> {
					listener.viewModel.apply {
						// The same type string goes to both languageFilter and
						// `sessionsLive.update`.
						languageFilter = sessionType
						sessionsLive.update(sessionType)
						applyFilters()
					}
					listener.hideKeyboard()
				}
			}
		}
	}

	/**
	 * Updates the Type button's background, text color and caret.
	 *
	 * @param selected toggles the default (unselected) color state or the alternative selected color state.
	 * @param checkTypeButtonState when true, applies the checked background with the default caret and leaves the button unchecked
	 */
	fun updateTypeButton(selected: Boolean = false, checkTypeButtonState: Boolean = false) {
		val selectedColor = context.getColor(R.color.og_text_light_on_dark)
		val defaultColor = context.getColor(R.color.default_text_color)
		// Selected gives the checked background, light text and white caret; otherwise unchecked
		// background, default text and default caret.
		val (buttonBckgFrwk, textColorFrwk, imageFrwk) =
			if (selected) Triple(
				R.drawable.btn_catalog_filter_checked,
				selectedColor,
				ContextCompat.getDrawable(context, R.drawable.ic_og_caret_default_white)
			)
			else Triple(
				R.drawable.btn_catalog_filter_unchecked,
				defaultColor,
				ContextCompat.getDrawable(context, R.drawable.ic_og_caret_default)
			)
		// The else branch mixes the checked background and light text with the default caret and
		// leaves the button unchecked.
		if (!checkTypeButtonState) {
			typeBtn.apply {
				this.applyStyle(buttonBckgFrwk, textColorFrwk, imageFrwk)
				isChecked = selected
			}
		}
		else {
			typeBtn.apply {
				this.applyStyle(R.drawable.btn_catalog_filter_checked, selectedColor, ContextCompat.getDrawable(context, R.drawable.ic_og_caret_default))
				isChecked = false
			}
		}
	}

	/**
	 * Reflects a programmatically set activity type filter in the UI.
	 */
	fun setFilter(typeFilter: String?) {
		// Both are cleared first so only the matching one ends up checked; an unknown string
		// leaves both unchecked and the label unchanged.
		typeProgramBtn.isChecked = false
		typeSingleBtn.isChecked = false
		when (typeFilter) {
			"og.program" -> {
				typeBtn.setLabel(context.getString(R.string.catalog_filter_toolbar_program))
				typeProgramBtn.isChecked = true
			}
			"og.go-session" -> {
				typeBtn.setLabel(context.getString(R.string.catalog_filter_toolbar_single))
				typeSingleBtn.isChecked = true
			}
			null -> {
				typeBtn.setLabel(context.getString(R.string.catalog_filter_toolbar_type))
			}
		}
		// The width follows the checked button set above.
		updateTypeButtonWidth()
	}

	/**
	 * The button width varies depending on what the button text is. Let's try to
	 * accomodate the different scenarios within view constraints.
	 */
	fun updateTypeButtonWidth() {
		val (btnWidth, btnProgramWidth, btnSingleWidth) = // regular font scale
			if (resources.configuration.fontScale <= SCALE_LARGE) {
				Triple(
					R.dimen.catalog_filter_toolbar_type,
					R.dimen.catalog_filter_toolbar_type_program,
					R.dimen.catalog_filter_toolbar_type_single
				)
			}
			else { // larger font scale
				Triple(
					R.dimen.catalog_filter_toolbar_type_scale_large,
					R.dimen.catalog_filter_toolbar_type_program_scale_large,
					R.dimen.catalog_filter_toolbar_type_single_scale_large
				)
			}
		// Program wins if both happen to be checked.
		val dimenId =
			if (typeProgramBtn.isChecked) btnProgramWidth
			else if (typeSingleBtn.isChecked) btnSingleWidth
			else btnWidth
		// Mutates the existing layout params, so `requestLayout` is needed for the new width to
		// take effect.
		typeBtn.layoutParams.apply {
			width = resources.getDimensionPixelSize(dimenId)
			typeBtn.requestLayout()
		}
	}

	/**
	 * Fades out the type container with the type filter buttons.
	 * @param alphaAnim the fade animation to use
	 * @param quiet whether a type filter is active
	 */
	inner class AnimateTypeContainerTask(private val alphaAnim: AlphaAnimation, private val toolbar: CatalogFilterToolbar, private val quiet: Boolean) : Runnable {
		/**
		 * Runs on the main looper, where the view may be animated.
		 */
		override fun run() {
			alphaAnim.apply {
				duration = ANIM_DURATION
				setAnimationListener(ToolbarAnimationListener(toolbar, quiet))
				typeContainer.startAnimation(this)
			}
		}
	}

	companion object {

		/**
		 * Font scales above this value switch to the wider Type button sizes.
		 */
		private const val SCALE_LARGE = 1.14f

		/**
		 * Length of the type container fade in milliseconds.
		 */
		private const val ANIM_DURATION = 500L
	}
}
