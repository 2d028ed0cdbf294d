/*
 * Shows a titled checklist built from the itemTitles argument and records each row's checked state
 * by position as the adapter reports it through onItemChecked. Nothing is saved until the button
 * is pressed. Then each name in itemVariables is saved with the state of the item at the same
 * index, and the host is asked to evaluate. onResume reports the element as viewed to the host.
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
import app.ui.databinding.SessionChecklistElementBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import app.activitylog.ItemCheckListener

class ChecklistElementFragment : OGSessionElementFragment(), ItemCheckListener {

    private lateinit var viewAdapter: ActivityInfoAdapter
    private lateinit var viewManager: LinearLayoutManager
    private var variables: List<String>? = null
    /**
     * Keyed by item position. Every title index starts as false, so items the user never touches
     * are saved as false rather than null.
     */
    private val checkedStates = mutableMapOf<Int, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SessionChecklistElementBinding>(
            inflater, R.layout.fragment_session_checklist_element, container,
            false
        )
        val title = arguments?.getString("title")

        binding.boundText = title

        // A missing argument gives an empty list, so the button then saves nothing and only
        // triggers evaluation.
        variables = arguments?.getStringArray("itemVariables")?.toList() ?: listOf()

        val itemTitles = arguments?.getStringArray("itemTitles")?.toList() ?: listOf()
        for (i in itemTitles.indices) {
            checkedStates[i] = false
        }

        viewManager = LinearLayoutManager(context)
        viewAdapter = ActivityInfoAdapter(itemTitles, this)
        binding.checklistRecycler.setHasFixedSize(true)
        binding.checklistRecycler.layoutManager = viewManager
        binding.checklistRecycler.adapter = viewAdapter

        binding.checklistButton.setOnClickListener { updateAllInstances() }

        return binding.root
    }

    companion object

    private fun updateAllInstances() {
        val variables = variables ?: listOf()
        // Saves run off the main thread, each in its own child coroutine. For variables [a, b]
        // with states {0=true, 1=false}, a is saved as true and b as false.
        lifecycleScope.launch(Dispatchers.Default) {
            for (i in variables.indices) {
                val variable = variables[i]
                // Null when the index has no matching item title, for example with three variables
                // but only two titles.
                val booleanValue = checkedStates[i]

                launch {
                    host?.saveVariable(variable, booleanValue = booleanValue)
                }
            }
        }

        // Runs right after the saves are launched, without waiting for them to finish.
        host?.evaluate(false)
    }

    override fun onItemChecked(position: Int, value: Boolean) {
        checkedStates[position] = value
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
