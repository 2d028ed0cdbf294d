package life.ongo.android.app.fragments.library

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgramVideoImageRequestListener(val fragment: ProgramVideoFragment) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.startPostponedEnterTransition()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Resumes the enter transition the fragment postponed until this image is ready. A failed
        // load resumes it in onLoadFailed.
        fragment.startPostponedEnterTransition()
        // Returning false lets Glide go on and set the drawable on the target.
        return false
    }
}
