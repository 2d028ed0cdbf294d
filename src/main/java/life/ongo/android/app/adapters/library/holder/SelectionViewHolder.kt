package life.ongo.android.app.adapters.library.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import databinding.CatalogFilterBinding
import life.ongo.android.app.viewmodels.LibraryViewModel

class SelectionViewHolder(
    val binding: CatalogFilterBinding,
) : LibraryBaseViewHolder(binding.root as LinearLayoutCompat) {

    companion object {
        const val viewType = 0
    }

    lateinit var libraryViewModel: LibraryViewModel

    /**
     * This only records state; the views change when updateSelectionState is called afterwards.
     */
    var isSelected = false

    @Suppress("DEPRECATION", "UseCompatLoadingForDrawables")
    fun updateSelectionState() {
        // When selected, the tag image is tinted with the primary action color using MULTIPLY and
        // the selected mark is shown. When deselected, the tint is cleared and the mark is set to GONE,
        // so it takes no space.
        if (isSelected) {
            val color = (binding.root as LinearLayoutCompat).context.getColor(
                R.color.colorPrimaryAction
            )

            (binding.catalogTagImage as ImageView).setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            (binding.catalogTagSelected as ImageView).visibility = View.VISIBLE
        }
        else {
            (binding.catalogTagImage as ImageView).clearColorFilter()
            (binding.catalogTagSelected as ImageView).visibility = View.GONE
        }
    }
}
