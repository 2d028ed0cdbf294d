/*
 * Holds an image-title binding and the home repository passed in, with no binding logic of its
 * own.
 */
package life.ongo.android.app.adapters.home.holder

import app.ui.databinding.ImageTitleBinding
import life.ongo.android.app.repositories.OGHomeRepository

class HomeInfoViewHolder(
    val binding: ImageTitleBinding,
    val homeRepository: OGHomeRepository) :
    HomeBaseViewHolder(binding.root) {
    companion object {
        const val INITIAL_INDEX = 0
    }
}
