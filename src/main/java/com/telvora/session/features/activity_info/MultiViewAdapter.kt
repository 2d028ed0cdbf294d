package com.telvora.session.features.activity_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractTwoLineTextBinding
import app.ui.databinding.RecyclerSectionBinding
import app.ui.databinding.SessionSummaryBaseBinding
import app.ui.databinding.SessionSummaryMeasurementsBaseBinding
import app.ui.databinding.ThreeImageViewsBinding
import com.bumptech.glide.Glide
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import life.ongo.android.app.adapters.profile.holder.ProfileNavigationClickListener
import life.ongo.android.app.adapters.session_summary.SessionSummaryListener
import life.ongo.android.app.adapters.session_summary.SessionSummaryMeasurementsAdapter
import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter.Type
import life.ongo.android.app.adapters.session_summary.SessionSummaryState
import life.ongo.android.app.adapters.session_summary.holder.AttachmentViewHolder
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import life.ongo.android.app.adapters.session_summary.holder.SessionSummaryMediaViewHolder
import life.ongo.android.app.adapters.session_summary.holder.SessionSummaryPlaceholderViewHolder
import life.ongo.android.app.adapters.session_summary.holder.VideoViewHolder
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.utils.UnitConversionUtil
import ui.holders.MultiClickListener

/**
 * The session summary's list (SessionSummaryObserver): the header card with the session's title,
 * date, duration and volume, then its notes, its progress photos and videos and, where the
 * community keeps them, its body measurements. The state's section visibility decides the rows
 * (header, notes, media, measurements; its fifth flag, the session plan, has no row here). The
 * origin, the summary screen, handles the media actions.
 */
class MultiViewAdapter(
    val item: SessionSummaryState,
    val origin: SessionSummaryListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = listOf(Type.HEADER, Type.NOTES, Type.MEDIA, Type.MEASUREMENTS)
        .filterIndexed { index, _ -> item.sectionVisibility[index] }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Type.HEADER.value -> VideoViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.view_session_summary_header_card, parent, false))
            Type.NOTES.value -> SessionSummaryPlaceholderViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.view_session_summary_notes, parent, false))
            Type.MEDIA.value -> SessionSummaryMediaViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.view_session_summary_media, parent, false), origin)
            else -> AttachmentViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.view_session_summary_measurements, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> bindHeader(holder.binding)
            is SessionSummaryPlaceholderViewHolder -> bindNotes(holder.binding)
            is SessionSummaryMediaViewHolder -> bindMedia(holder)
            is AttachmentViewHolder -> bindMeasurements(holder.binding)
        }
    }

    private fun bindHeader(binding: SessionSummaryBaseBinding) {
        val session = item.session
        val context = binding.root.context
        binding.sessionSummaryHeaderTitle.text = session?.sessionTitle ?: session?.trackTitle
        binding.sessionSummaryHeaderTimestamp.text =
            session?.createdAt?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        // The elapsed time is in seconds.
        binding.sessionSummaryMetricDurationValue.text =
            UnitConversionUtil.formatDuration(((session?.elapsedTime ?: 0.0) * 1000).toLong())
        val volume = volumeKilograms(session?.trackSessionSummary?.activityLogs)
        val system = UnitConversionUtil.currentSystem
        val shown = if (system == UnitMeasurementSystem.Imperial) volume * 2.204623 else volume
        binding.sessionSummaryMetricVolumeValue.text = String.format("%.0f", shown)
        binding.sessionSummaryMetricVolumeLabel.text = context.getString(R.string.session_summary_volume) +
            " (" + UnitConversionUtil.weightUnitLabel(system) + ")"
        val volumeVisibility = if (volume > 0) View.VISIBLE else View.GONE
        binding.sessionSummaryMetricVolumeContainer.visibility = volumeVisibility
        binding.sessionSummaryMetricDurationVolumeBuffer.visibility = volumeVisibility
        Glide.with(binding.sessionSummaryHeaderImage).load(session?.imageUrl).into(binding.sessionSummaryHeaderImage)
    }

    private fun bindNotes(binding: AbstractTwoLineTextBinding) {
        // The layout's subtitle: the note, or an invitation to write one.
        binding.primaryText.text = item.healthData?.content?.note?.takeIf { it.isNotBlank() }
            ?: binding.root.context.getString(R.string.session_summary_notes_empty)
        binding.root.setOnClickListener(ProfileNavigationClickListener(2))
    }

    private fun bindMedia(holder: SessionSummaryMediaViewHolder) {
        val media = item.mediaItems.orEmpty()
        val binding: RecyclerSectionBinding = holder.binding
        // The binding's title view is the layout's subtitle: how many are added, or how to add.
        binding.title.text = if (media.isEmpty()) binding.root.context.getString(R.string.session_summary_media_empty)
            else binding.root.context.getString(R.string.session_summary_media_count, media.size)
        binding.icon.setOnClickListener { holder.showAddMediaPrompt() }
        binding.root.setOnClickListener(MultiClickListener(media, holder, 5))
        binding.itemList.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.itemList.adapter = MediaItemsAdapter(media, origin)
    }

    private fun bindMeasurements(binding: SessionSummaryMeasurementsBaseBinding) {
        // Each type the community measures, with its latest entry of this session (newest first).
        val types = item.measurementTypes.orEmpty()
        val measured = item.measurements.orEmpty()
        binding.subtitleText.text = binding.root.context.getString(R.string.session_summary_measurements_subtitle)
        binding.measurementsList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.measurementsList.adapter = SessionSummaryMeasurementsAdapter(
            types.associateWith { type -> measured.firstOrNull { it.type == type.identifier } }, false)
    }

    /** The weight lifted: each set's weight times its repetitions, the two logs sharing a group. */
    private fun volumeKilograms(logs: List<OGActivityLog>?): Double =
        logs.orEmpty().groupBy { it.group }.values.sumOf { group ->
            val weight = group.firstOrNull { it.type == OGActivityLog.WEIGHT_LOG_TYPE } ?: return@sumOf 0.0
            val reps = group.firstOrNull { it.type == OGActivityLog.REPETITIONS_LOG_TYPE }?.value ?: 0.0
            val kilograms = if (weight.units == OGActivityLog.LBS_UNIT) weight.value * 0.4535924 else weight.value
            kilograms * reps
        }

    /**
     * The progress photos and videos of the summary, each with its delete button; tapping one
     * opens it.
     */
    private class MediaItemsAdapter(
        val media: List<OGHealthData>,
        val listener: SessionSummaryListener,
    ) : RecyclerView.Adapter<PromptViewHolder>() {

        override fun getItemCount(): Int = media.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder = PromptViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_session_summary_media_item, parent, false),
            listener
        )

        override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
            val data = media[position]
            val file = data.refObj
            val binding: ThreeImageViewsBinding = holder.binding
            // The item's views: the delete button, the image and the play mark of a video.
            binding.thirdIcon.visibility = if (file?.type == OGResourceFile.videoType) View.VISIBLE else View.GONE
            Glide.with(binding.secondIcon).load(file?.thumbnailUrl ?: file?.imageUrl ?: file?.imageLocal).into(binding.secondIcon)
            binding.root.setOnClickListener(MultiClickListener(file, holder, 3))
            binding.firstIcon.setOnClickListener(MultiClickListener(holder, data, 4))
        }
    }
}
