/*
 * Image request listener for a prompt row: method a defers work to the main thread when the
 * resource file has a local image, and method b ignores the loaded drawable.
 */
package life.ongo.android.app.adapters.session_summary.holder

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import life.ongo.android.app.models.api.common.OGResourceFile
import target.LoadTarget
import app.task2.TaskRunnable

class ThumbnailLoadListener(val summaryHolder: PromptViewHolder, val resourceFile: OGResourceFile?) : RequestListener<Drawable> {

	override fun a(target: LoadTarget): Boolean
	{
		// With no file or no local image, nothing is posted and false reports the event as not
		// handled.
		if (resourceFile?.imageLocal == null) return false

		// The TaskRunnable runs later on the main thread, after this callback has returned.
		Handler(Looper.getMainLooper()).post(TaskRunnable(summaryHolder, resourceFile, 20))
		return true
	}

	override fun b(resource: Drawable, model: Any, dataSource: DataSource)
	{
		// nothing to do once the image is ready
	}
}
