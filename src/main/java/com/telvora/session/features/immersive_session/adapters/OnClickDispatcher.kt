/*
 * Wraps a no-argument lambda as a View.OnClickListener; every type value runs the callback.
 */
package com.telvora.session.features.immersive_session.adapters

import android.view.View

class OnClickDispatcher(private val callback: () -> Unit, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            else -> callback()
        }
    }

}
