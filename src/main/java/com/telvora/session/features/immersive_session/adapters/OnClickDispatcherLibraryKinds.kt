package com.telvora.session.features.immersive_session.adapters

import android.view.View
import io.intercom.android.sdk.helpcenter.component.a

/*
 * The kind of OnClickDispatcher that belongs to library internals R8 merged into it (1: the Intercom SDK's
 * help center component), moved here unchanged from OnClickDispatcher.kt. The SDK's internals are not served:
 * this file stays on left-out.txt.
 */
class OnClickDispatcherLibraryKinds(private val callback: () -> Unit, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> a(v, callback)
        }
    }
}
