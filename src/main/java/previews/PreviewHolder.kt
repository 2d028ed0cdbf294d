package previews

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * A session row that shows a node's thumbnail in its preview image.
 */
interface PreviewHolder {
    val preview: AppCompatImageView

    /**
     * The view is shown before the load starts, so it is visible while the image loads.
     */
    fun loadPreview(url: String) {
        preview.visibility = View.VISIBLE
        Glide.with(preview).load(url).into(preview)
    }
}
