/*
 * Applies values from an observed source to the owning fragment's views, with one observer
 * instance for each kind of value. onChanged runs inside with(owner), so binding and this both
 * refer to the fragment. The expected value type depends on kind: a Boolean, a nullable
 * ResourceFile, or a pair of nullable strings.
 */
package com.telvora.session.features.activity_info

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.crypto.tink.internal.v_2
import com.telvora.core.model.resource_file.ResourceFileType

import resource.ResourceFile
import viewer.ResourceFileViewer

/**
 * [kind] 0 shows the loading indicator, 1 the activity's image or video,
 * anything else the title and description.
 */
class ActivityInfoObserver(
    val owner: SessionActivityInfoFragment,
    val kind: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(owner){
            when(kind){
                // value must be a non-null Boolean, or the cast throws.
                0 ->{

                    (binding.f as ProgressBar).visibility =
                        if (value as Boolean) View.VISIBLE else View.GONE
                }
                1 ->{

                    // A null file, or any type other than LINK and IMAGE, takes the else branch
                    // and hides both the image view and the player view.
                    val file = value as ResourceFile?
                    when (file?.type) {
                        ResourceFileType.LINK -> {
                            // A link passes its thumbnail to ResourceFileViewer and leaves view
                            // visibility unchanged; with no thumbnail, nothing happens.
                            file?.thumbnailUrl?.let {
                                ResourceFileViewer.show(this, it)
                            }


                        }
                        ResourceFileType.IMAGE -> {
                            // An image prefers its full url and falls back to the thumbnail; with
                            // neither, the image view is hidden.
                            val url = file?.url ?: file?.thumbnailUrl
                            if (url != null) {
                                v_2.t(this, url)
                            } else {
                                (binding.d as AppCompatImageView).visibility = View.GONE
                            }
                        }
                        else -> {
                            (binding.d as AppCompatImageView).visibility = View.GONE
                            (binding.v as StyledPlayerView).visibility = View.GONE

                        }
                    }
                } else ->{
                    // The first string sets x's text and the second sets p's, and a null entry
                    // shows as empty text.
                    val data = value as Pair<String?,String?>
                    (binding.x as AppCompatTextView).text = data.first
                    (binding.p as AppCompatTextView).text = data.second
                }
            }
        }
    }
}
