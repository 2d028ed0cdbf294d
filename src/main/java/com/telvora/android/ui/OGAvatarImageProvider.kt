/*
 * A function object whose every call throws NullPointerException and never returns a view.
 */
package com.telvora.android.ui

import android.widget.ImageView

internal class OGAvatarImageProvider(
    private val ogAvatar: OGAvatar
) : () -> ImageView? {

    override fun invoke(): ImageView? {
        throw NullPointerException()
    }
}
