/*
 * Holds the three-button action row, its load callbacks and a DevCycle client for reading feature
 * flags.
 */
package life.ongo.android.app.adapters.session_preview.holder

import com.devcycle.sdk.android.api.DevCycleClient
import app.ui.databinding.ThreeImageBinding
import life.ongo.android.app.fragments.library.LoadCallbacks

class SessionActionViewHolder(
    val binding: ThreeImageBinding,
    val listener: LoadCallbacks?
) : SessionPreviewBaseViewHolder(binding.root) {
    /**
     * Must be assigned before it is read. The adapter's ACTION bind assigns it before reading any
     * flag.
     */
    lateinit var dvcClient: DevCycleClient


}
