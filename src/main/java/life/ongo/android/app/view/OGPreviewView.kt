/*
 * Shows a preview with an image, title and subtitle inflated from a fixed layout. The constructor
 * picks the text colour once, and bindPreview later fills in the image and subtitle. The title
 * text is not set anywhere in this class.
 */
package life.ongo.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class OGPreviewView(context: Context, attributes: AttributeSet?) :
    LinearLayout(context, attributes) {

    private val imageView by lazy { findViewById<ImageView>(R.id.elementPreviewImage) }
    private val title by lazy { findViewById<TextView>(R.id.elementPreviewTitle) }
    private val subTitle by lazy { findViewById<TextView>(R.id.elementPreviewSubTitle) }

    init {
        View.inflate(context, R.layout.view_activity_element_preview, this)

        val color = context.getColor(R.color.colorPrimaryLight)
        var text = context.getColor(R.color.black)
        val white = context.getColor(R.color.white)
        // Black is kept unless white gives the higher contrast ratio against colorPrimaryLight; a
        // tie keeps black.
        if (ColorUtils.calculateContrast(text, color) < ColorUtils.calculateContrast(white, color))
            text = white

        title.setTextColor(text)
        subTitle.setTextColor(text)
    }

    fun bindPreview(url: String?, subTitleText: String?) {
        // With a null url no load starts and the image view keeps whatever it showed before.
        if (url != null) {
            Glide.with(context)
                .load(url)
                .placeholder(R.color.ogGray5)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .centerInside()
                .into(imageView)
        }


        // Set even when null, which clears the subtitle.
        subTitle.text = subTitleText
    }
}
