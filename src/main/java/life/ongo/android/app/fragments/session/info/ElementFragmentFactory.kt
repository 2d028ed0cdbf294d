/*
 * Turns an OGElement into a TextElementFragment by copying its title, type, id and description
 * into the argument keys that the fragment reads for view tracking and markdown rendering.
 */
package life.ongo.android.app.fragments.session.info

import android.os.Bundle
import life.ongo.android.app.models.api.session.OGElement

object ElementFragmentFactory {

    fun createFragment(element: OGElement): TextElementFragment {
        // bundle up parameters
        val title = element.title ?: ""
        val elementType = element.type
        val elementId = element.objectId
        val bundle = Bundle().apply {
            putString("title", title)
            putString("elementType", elementType)
            putString("elementId", elementId)
            putString("content", element.description)
        }
        return TextElementFragment().apply {
            arguments = bundle
        }
    }
}
