/*
 * Shows a titled single-choice list built from the itemTitles argument. When a row is checked, it
 * saves the itemValues entry at that row's position under the variable named by the variable
 * argument. On each check the adapter's state map, keyed by item title, is cleared and rewritten
 * so at most one row is marked, and then the list is redrawn. onResume reports the element as
 * viewed to the host.
 */
package life.ongo.android.app.fragments.session.userInput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.session.features.activity_info.ActivityInfoAdapter
import app.ui.databinding.SessionMultipleChoiceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import app.activitylog.ItemCheckListener

class MultipleChoiceElementFragment : OGSessionElementFragment(), ItemCheckListener {

    private lateinit var viewAdapter: ActivityInfoAdapter
    private lateinit var viewManager: LinearLayoutManager
    private var values: List<String>? = null
    private var variableName: String? = null

    companion object {}

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SessionMultipleChoiceBinding>(
                inflater, R.layout.fragment_session_multiple_choice_element, container,
                false
        )
        val title = arguments?.getString("title")
        binding.title = title

        // Left null when the argument is missing, and then a check never saves anything.
        values = arguments?.getStringArray("itemValues")?.toList()
        variableName = arguments?.getString("variable")
        val itemTitles = arguments?.getStringArray("itemTitles")?.toList() ?: listOf()

        viewManager = LinearLayoutManager(context)
        viewAdapter = ActivityInfoAdapter(itemTitles, this)
        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = viewManager
        binding.itemList.adapter = viewAdapter

        return binding.root
    }

    override fun onItemChecked(itemPosition: Int, value: Boolean) {
        // Clearing every entry first keeps the choice exclusive, so unchecking a row leaves no row
        // checked.
        for ((key, _) in viewAdapter.state) {
            viewAdapter.state[key] = false
        }

        val item = viewAdapter.items!![itemPosition]
        viewAdapter.state[item] = value
        viewAdapter.notifyDataSetChanged()

        // Only a check saves. For values [x, y, z], checking position 1 saves y, while unchecking
        // saves nothing.
        if (value) {
            val selValues = values
            if (selValues != null && itemPosition in selValues.indices) {
                // Copied to a local so the null check still holds inside the coroutine.
                val variableName = variableName
                val stringValue = selValues[itemPosition]

                if (variableName != null) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        host?.saveVariable(variableName, stringValue)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Missing arguments are reported as empty strings.
        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""
        host?.trackElementViewed(elementTitle, elementType, elementId)

    }

    override fun isAudioElement(): Boolean {
        return true
    }
}
