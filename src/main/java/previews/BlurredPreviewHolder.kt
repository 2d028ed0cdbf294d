package previews

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import xe.ImageTransformation

/**
 * A session row or screen with a blurred copy of an image behind its content.
 */
interface BlurredPreviewHolder {
    val blurredPreview: AppCompatImageView

    fun loadBlurredPreview(url: String) {
        Glide.with(blurredPreview).load(url)
            .transform(ImageTransformation())
            .into(blurredPreview)
    }
}
