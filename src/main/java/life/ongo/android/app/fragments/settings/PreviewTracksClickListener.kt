/*
 * Click handler for the preview-tracks screen: action 0 navigates up from the fragment, and any
 * other action empties the search field.
 */
package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.navigation.fragment.findNavController

class PreviewTracksClickListener(val fragment: PreviewTracksFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.binding.searchEditText.text.clear()
            }
        }
    }
}
