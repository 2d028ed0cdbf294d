/*
 * Reacts to LiveData on the community share screen. Status 0 treats the value as a Boolean that
 * hides the no-media hint when true. Any other status treats it as the staged bitmap and then
 * refreshes the upload hint from the active input.
 */
package life.ongo.android.app.fragments.community

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import androidx.lifecycle.Observer

class CommunityShareObserver (
    private val fragment: CommunityShareFragment,
    private val status: Int
) : Observer<Any?> {


    companion object {
        private const val STATUS_INPUT = 0
    }

    override fun onChanged(t: Any?) {
        when (status) {
            STATUS_INPUT -> {
                val isEnabled = t as Boolean
                fragment.binding.noMediaVisible = !isEnabled
            }
            else -> {
                // A null bitmap turns loading off and paints the preview white. A bitmap turns
                // loading on and shows it.
                val resource = t as Bitmap?
                if (resource == null) {
                    fragment.binding.setLoading(false)
                    fragment.binding.doneImage.setImageDrawable(ColorDrawable(Color.WHITE))
                }
                else {
                    fragment.binding.setLoading(true)
                    fragment.binding.doneImage.setImageBitmap(resource)
                }
                // Post type 1 reads firstInput and 2 reads thirdInput. Any other type returns
                // without refreshing the upload hint.
                val input: EditText = when (fragment.selectedPostType) {
                    1 -> fragment.binding.firstInput
                    2 -> fragment.binding.thirdInput
                    else -> return
                }
                fragment.updateUploadHint(input.text.toString())
            }
        }
    }

}
