package clicklisteners

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import app.ongo.client.android.R

import navigation.NavTransitions as NavOptionsFactory

import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType

/**
 * Each kind expects particular types in primary, secondary and tertiary, and a mismatch throws
 * ClassCastException only when the view is clicked.
 */
class DispatchingClickListener(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val primary = primary
        when (kind) {
            6 -> {
                val measurement = primary as OGMeasurementType
                val mode = secondary as String?
                val healthData = tertiary as OGHealthData?
                val bundle = bundleOf(
                    "measurementId" to measurement.identifier,
                    "mode" to mode,
                    "healthDataId" to healthData?.objectId
                )
                // Both mode and healthDataId may be null in the bundle, so the destination has to
                // read them as optional.
                view.findNavController()
                    .navigate(
                        R.id.sessionSummaryMeasurementsInput, bundle, NavOptionsFactory.defaultOptions(), null
                    )
            }
        }
    }
}
