package vg

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import com.telvora.session.features.activity_info.SessionActivityInfoFragment
import com.telvora.session.features.immersive_session.ImmersiveSessionFragment
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.features.listview.ListViewFragment
import com.telvora.session.features.listview.ListViewModel

/**
 * The session player v2's three pages: the list player (0), the immersive player (1) and the
 * current activity's info (2), each handed its view model.
 */
class SessionV2PagerAdapter(
    fragment: Fragment,
    private val listViewModel: ListViewModel,
    private val immersiveViewModel: ImmersiveSessionViewModel,
    private val activityInfoViewModel: ActivityInfoViewModel
) : FragmentStateAdapter(fragment) {

    /** True while the session's player plays (audio or video of the current node). */
    val isPlaying: Boolean
        get() = immersiveViewModel.sessionViewModel.activePlayer?.isPlaying == true

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ListViewFragment().also { it.viewModel = listViewModel }
        1 -> ImmersiveSessionFragment().also { it.viewModel = immersiveViewModel }
        else -> SessionActivityInfoFragment().also { it.viewModel = activityInfoViewModel }
    }
}
