/*
 * Binds a map of measurement types, each with optional recorded health data, into summary rows,
 * one per entry in the map's iteration order. Each row shows a title. Depending on the editable
 * flag and whether data exists, the row also shows a chevron, a formatted value, or neither. When
 * editable, clicks carry a create or update action. Otherwise they go to a
 * ProfileNavigationClickListener.
 */
package life.ongo.android.app.adapters.session_summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import clicklisteners.DispatchingClickListener

import androidx.core.graphics.ColorUtils

import life.ongo.android.app.adapters.profile.holder.ProfileNavigationClickListener
import life.ongo.android.app.adapters.session_summary.holder.AddMediaViewHolder
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.utils.UnitConversionUtil

import app.network.NetworkHelper
import life.ongo.android.app.fragments.session.summary.sessionSummaryMeasurementItemChevron
import life.ongo.android.app.fragments.session.summary.sessionSummaryMeasurementItemValue

class SessionSummaryMeasurementsAdapter(private val data: Map<OGMeasurementType, OGHealthData?>,
                                        val editable: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Turns the map into position-indexable pairs of the same size getItemCount reports, built on
     * first bind.
     */
    private val dataList by lazy {
        data.toList()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AddMediaViewHolder.
        with(holder as AddMediaViewHolder) {
            val item = dataList.getOrNull(position) ?: return
            val type = item.first
            val healthData = item.second

            with(binding) {
                val primaryColor = root.context.getColor(R.color.colorPrimary)
                var titleColor = root.context.getColor(R.color.white)
                val chevronColor = root.context.getColor(R.color.ogGray6)

                // Keeps whichever of white or ogGray6 contrasts more with colorPrimary. For
                // example, if white scores 1.5 and gray 3.0 against it, gray is used for the title
                // and value.
                if (ColorUtils.calculateContrast(titleColor, primaryColor)
                    < ColorUtils.calculateContrast(chevronColor, primaryColor)) {
                    titleColor = chevronColor
                }

                // Falls back to the data's own name, then to "--" when both are null.
                titleView.text = type.name ?: healthData?.name ?: "--"
                titleView.setTextColor(titleColor)

                // Editable with no data gives "create", editable with data gives "update", and
                // read-only gives null.
                val action = if (editable && healthData == null) {
                    "create"
                } else if (editable && healthData != null) {
                    "update"
                } else {
                    null
                }

                if (editable) {
                    root.setOnClickListener(DispatchingClickListener(type, 6, action, healthData))
                } else {
                    root.setOnClickListener(ProfileNavigationClickListener(1))
                }

                // Both views are hidden first so a recycled holder does not keep the previous
                // row's state. A read-only row without data shows neither.
                sessionSummaryMeasurementItemChevron.visibility = View.GONE
                sessionSummaryMeasurementItemValue.visibility = View.GONE
                if (editable && healthData == null) {
                    sessionSummaryMeasurementItemChevron.visibility = View.VISIBLE
                } else if (healthData != null) {
                    sessionSummaryMeasurementItemValue.apply {
                        visibility = View.VISIBLE
                        setTextColor(titleColor)
                    }

                    // A missing value is formatted as 0.0 rather than left blank.
                    val value = healthData.value ?: 0.0
                    val formatter = NetworkHelper(UnitConversionUtil.currentSystem, 2)

                    // For any other unit class the value text is cleared.
                    sessionSummaryMeasurementItemValue.text = when(type.unitClass) {
                        "length" -> formatter.formatLength(value)
                        "mass" -> formatter.formatWeight(value)
                        else -> ""
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddMediaViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_session_summary_measurement_item,
                parent,
                false
            )
        )
    }
}
