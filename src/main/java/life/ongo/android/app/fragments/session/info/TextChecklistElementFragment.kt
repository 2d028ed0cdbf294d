/*
 * Shows a titled checklist built from the "items" argument and keeps the action button enabled
 * only while every item is checked. onCreateView fills checkedStates with false for each index,
 * builds the RecyclerView adapter with this fragment as its ItemCheckListener, and stores the
 * button. onItemChecked then updates the map and recomputes whether the button is enabled. The
 * title colour is chosen for contrast against the primary colour, and onResume reports the element
 * as viewed to the host.
 */
package life.ongo.android.app.fragments.session.info

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.activitylog.ItemCheckListener
import com.telvora.session.features.activity_info.ActivityInfoAdapter
import app.ui.databinding.SessionTextChecklistElementBaseBinding
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionFragment

class TextChecklistElementFragment : OGSessionElementFragment(), ItemCheckListener {

    lateinit var viewManager: LinearLayoutManager
    lateinit var viewAdapter: ActivityInfoAdapter
    lateinit var nextButton: AppCompatButton

    /**
     * Maps each item index to its checked flag and holds one entry per item once onCreateView has
     * run.
     */
    val checkedStates = mutableMapOf<Int, Boolean>()

    /**
     * Needs nextButton to be initialised, so it may only be called after onCreateView. Example:
     * with three items, checking 0 and 1 leaves {0=true, 1=true, 2=false} and the button disabled,
     * and checking 2 then enables it.
     */
    override fun onItemChecked(index: Int, checked: Boolean) {
        checkedStates[index] = checked
        var allChecked = true
        for ((_, value) in checkedStates) {
            if (!allChecked || !value) {
                allChecked = false
                break
            }
        }
        nextButton.isEnabled = allChecked
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: SessionTextChecklistElementBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_text_checklist_element,
            container,
            false
        )

        // Text View
        binding.mText = arguments?.getString("title")

        // Set title color based on color primary
        context?.let {
            val primaryColor =
                ContextCompat.getColor(it, R.color.colorPrimary)
            val whiteColor = ContextCompat.getColor(it, R.color.white)
            val blackColor = ContextCompat.getColor(it, R.color.ogGray6)
            // Picks white or ogGray6, whichever contrasts more with colorPrimary, and a tie goes
            // to white.
            binding.textView.setTextColor(
                if (ColorUtils.calculateContrast(whiteColor, primaryColor) >= ColorUtils.calculateContrast(
                        blackColor,
                        primaryColor
                    )
                ) whiteColor else blackColor
            )
        }

        // A missing array gives an empty list and no map entries.
        val items = arguments?.getStringArray("items")?.toList() ?: listOf()

        // Init map of items for later wiring up of checked state
        for (i in items.indices) {
            // Running onCreateView again resets every index to false, because the map belongs to
            // the fragment and not to the view.
            checkedStates[i] = false
        }

        // Basic RecyclerView
        viewManager = LinearLayoutManager(context)
        viewAdapter = ActivityInfoAdapter(items, this)
        binding.checklistRecycler.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // Button
        nextButton = binding.actionButton
        nextButton.setOnClickListener(ClickDispatcher(this, 20))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val title = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        var activity = host as SessionFragment?
        activity?.trackElementViewed(title, elementType, elementId)
    }

}
