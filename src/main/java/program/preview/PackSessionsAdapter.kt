package program.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ProgramSessionCardBaseBinding
import com.bumptech.glide.Glide
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.fragments.library.ActionProgramPreviewFragmentToSessionPreviewFragment
import life.ongo.android.app.models.api.session.OGSession
import ui.holders.BaseViewHolder

/**
 * The session rows of one pack of a program's preview: title, length and a completed mark. A row
 * opens the session's preview, where starting premium content meets the paywall; a member who
 * can access the program's packs (an expert) has the premium flag cleared there.
 */
class PackSessionsAdapter(
    val sessions: List<*>,
    val completions: List<*>,
    val isPremium: Boolean?,
    val canAccessPacks: Boolean
) : androidx.recyclerview.widget.RecyclerView.Adapter<PackSessionsAdapter.Row>() {

    class Row(val binding: ProgramSessionCardBaseBinding) : BaseViewHolder(binding.root)

    override fun getItemCount(): Int = sessions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_program_session_card, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val session = sessions[position] as OGSession
        holder.binding.titleText.text = session.title
        holder.binding.timeText.text = session.estimatedTime?.let { "$it min" }
        holder.binding.completedIcon.visibility = if (completions.contains(session.objectId)) View.VISIBLE else View.INVISIBLE
        Glide.with(holder.itemView).load(session.coverImage?.imageUrl).centerCrop().into(holder.binding.cardImage)
        holder.itemView.setOnClickListener { view ->
            val premium = if (canAccessPacks) "false" else (isPremium == true || session.isPremium).toString()
            view.findNavController().safeNavigate(
                ActionProgramPreviewFragmentToSessionPreviewFragment(
                    sessionId = session.objectId, premium = premium, isExpert = canAccessPacks, trackId = null, session = null
                )
            )
        }
    }
}
