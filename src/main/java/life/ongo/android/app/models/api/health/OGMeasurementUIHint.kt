/*
 * Holds the imperial and metric display hints for one measurement type.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGMeasurementUIHint {

    var imperial: OGMeasurementTypeHint? = null

    var metric: OGMeasurementTypeHint? = null
}
