/*
 * Dispatches a list item click by kind, casting the stored adapter to the type that branch expects
 * and passing the position the listener was created for. Kind 0 drives a player control view, kind
 * 1 calls an optional listener, and other kinds call a session node adapter's handler.
 */
package clicklisteners

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.StyledPlayerControlView

import ui.adapters.CommunityAdapter
import app.community.MultiTypeAdapter

class IndexedClickListener(
    val source: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = source as MultiTypeAdapter
                val selectedIndex = adapter.selectedIndex
                val player = adapter.view
                // The call runs only for a position other than the current selection; the settings
                // window closes either way.
                if (position != selectedIndex) {
                    StyledPlayerControlView.a(player as StyledPlayerControlView, (adapter.extra as FloatArray)[position])
                }
                (player as StyledPlayerControlView).settingsWindow.dismiss()
            }

            1 -> {
                val adapter = source as CommunityAdapter
                adapter.listener?.invoke(position)
            }

            else -> {
                val adapter = source as com.telvora.session.features.immersive_session.SessionNodeAdapter
                adapter.onClickListener.invoke(position)
            }
        }
    }
}
