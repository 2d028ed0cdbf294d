/*
 * Holds a nullable factor, label and precision, each null until set; JsonClass requests its Moshi
 * adapter.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGMeasurementTypeHint {
    var factor: Double? = null
    var label: String? = null
    var precision: Int? = null
}
