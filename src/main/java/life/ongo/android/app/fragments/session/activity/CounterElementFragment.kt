/*
 * Shows a horizontal counter as a ViewPager2 whose current page is the selected number, with left
 * and right buttons moving one page at a time. The chosen page is kept per elementId in the
 * session's view model. onCreate reads it into selectedNumber, updateControls opens the pager on
 * it, onResume applies it again and onSaveInstanceState writes the pager's current page back.
 * bindViews must run before any createBinding call, because binding is a lateinit set only there.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.activitylog.CounterAdapter
import app.session.callbacks.PageChangeHandler
import app.ui.databinding.AbstractSessionCounterBinding
import app.ongo.client.android.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.session.SessionFragment
import util.DimensionUtils
import com.google.android.exoplayer2.ExoPlayer

class CounterElementFragment : BaseElementFragment<AbstractSessionCounterBinding>() {
    companion object {}

    override fun getPlayer(): ExoPlayer
        = exoPlayer!!
    var exoPlayer: ExoPlayer? = null

    override fun startPlayback() {
    }

    private lateinit var binding: AbstractSessionCounterBinding

    public override fun bindViews(viewBinding: ViewDataBinding) {
        this.binding = viewBinding as AbstractSessionCounterBinding
    }

    override fun createBinding(): AbstractSessionCounterBinding {
        return binding
    }

    lateinit var viewPager: ViewPager2
    var titleView: TextView? = null
    val whiteColor by lazy { resources.getColor(R.color.white, null) }
    val grayColor by lazy { resources.getColor(R.color.white_50a, null) }

    var selectedNumber: Int? = null
    override fun updateControls() {

        // The 90 dp item width and 26 dp margin are converted for this device and passed to the
        // page transformer.
        val itemWidth = DimensionUtils.dpToPx(90, requireContext())
        val itemMargin = DimensionUtils.dpToPx(26, requireContext())

        viewPager = createBinding().viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = CounterAdapter()
            clipToPadding = false
            clipChildren = false
            // Four pages stay attached on each side, and with clipping turned off the neighbours
            // outside the padding can still be drawn.
            offscreenPageLimit = 4
            currentItem = selectedNumber ?: 0
            setPageTransformer(CounterPageTransformer(itemWidth, itemMargin))

            registerOnPageChangeCallback(pageChangeCallback)
        }

        createBinding().counterText = arguments?.getString("title")

        createBinding().leftButton.setOnClickListener {
            // ViewPager2 clamps the item to the adapter's range, so left on the first page or
            // right on the last one leaves the page unchanged.
            viewPager.currentItem -= 1
        }
        createBinding().rightButton.setOnClickListener {
            viewPager.currentItem += 1
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when updateControls registers
     * it.
     */
    private val pageChangeCallback = PageChangeHandler(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        OGApplication.ogComponent
        super.onCreate(savedInstanceState)
        (sessionHost as SessionFragment?)?.viewModel?.getElementState(elementId)?.let { state ->
            selectedNumber = state.getInt("selectedNumber", 0)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only a positive saved number is applied, because 0 is where the pager already stands
        // when nothing was chosen.
        selectedNumber?.takeIf { it > 0 }?.let { viewPager.currentItem = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current position is written, under "selectedNumber" for this elementId.
        (sessionHost as SessionFragment?)?.viewModel?.saveSeekState(Bundle().apply {
            putInt("selectedNumber", viewPager.currentItem)
        }, elementId)
        super.onSaveInstanceState(outState)
    }
}
