/*
 * Waits for the view of one specific fragment to be created, then hands that view to an
 * ImmersiveSessionViewModel or a FragmentContainerAdapter, depending on which constructor built
 * the callback. It also unregisters itself, so the handover happens once.
 */
package app.session.callbacks

import adapter.FragmentContainerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Attaches a fragment's view to its container once the view has been created.
class ViewCreatedCallback : FragmentManager.FragmentLifecycleCallbacks {
    private var fragment: Fragment? = null
    private var type: Int
    var textureView: FrameLayout? = null
    var holder: ViewGroup? = null
    /**
     * Only the model constructor sets this, and only the adapter constructor sets adapter; the
     * other one stays null.
     */
    private var model: ImmersiveSessionViewModel? = null
    private var adapter: FragmentContainerAdapter? = null

    constructor(
        model: ImmersiveSessionViewModel,
        fragment: Fragment,
        textureView: FrameLayout?
    ) {
        type = Neon
        this.model = model
        this.fragment = fragment
        this.textureView = textureView
    }
    constructor(fragment: Fragment, adapter: FragmentContainerAdapter, holder: ViewGroup?) {
        type = Surface
        this.fragment = fragment
        this.adapter = adapter
        this.holder = holder
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        when (type) {
            Neon -> {
                // The FragmentManager reports the views of all its fragments, so an identity
                // comparison narrows this to the fragment passed in.
                if (f === fragment) {
                    // Unregistering before adding makes this a one-shot callback, even if the view
                    // is recreated later.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    // textureView must be non-null by this point, or the !! assertion throws.
                    model!!.addViewToContainer(v, textureView!!)
                }
            }
            else -> {
                if (f === fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    adapter!!.addViewToContainer(v, holder!!)
                }
            }
        }
    }

    companion object {
        private const val Neon = 0
        private const val Surface = 1
    }
}
