package life.ongo.android.app.adapters.library.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.firebase.messaging.t_2
import life.ongo.android.app.viewmodels.LibraryViewModel

class SelectionViewHolder(
    val binding: t_2,
) : LibraryBaseViewHolder(binding.c as LinearLayoutCompat) {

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
        // When selected, binding.d is tinted with the primary action color using MULTIPLY and
        // binding.f is shown. When deselected, the tint is cleared and binding.f is set to GONE,
        // so it takes no space.
        if (isSelected) {
            val color = (binding.c as LinearLayoutCompat).context.getColor(
                R.color.colorPrimaryAction
            )

            (binding.d as ImageView).setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            (binding.f as ImageView).visibility = View.VISIBLE
        }
        else {
            (binding.d as ImageView).clearColorFilter()
            (binding.f as ImageView).visibility = View.GONE
        }
    }
}
