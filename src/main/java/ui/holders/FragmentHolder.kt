/*
 * Row holder whose clicks reach its optional load callbacks through NavClickListener.
 */
package ui.holders

import com.devcycle.sdk.android.api.DevCycleClient
import app.ui.databinding.ThreeImageBinding
import life.ongo.android.app.fragments.library.LoadCallbacks

class FragmentHolder(val binding: ThreeImageBinding, val fragment: LoadCallbacks?) : BaseViewHolder(binding.root) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dvcClient: DevCycleClient
}
