/*
 * Holds a measurement type's nullable, mutable properties, each null until set, with a Moshi
 * adapter requested through JsonClass; two companion constants hold the strings "length" and
 * "mass".
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGMeasurementType {
    companion object {
        const val UNIT_CLASS_LENGTH = "length"
        const val UNIT_CLASS_MASS = "mass"
    }
    var objectId: String? = null
    var identifier: String? = null
    var uiType: String? = null
    var unitClass: String? = null
    var internalUnits: String? = null
    var active: Boolean? = null
    var name: String? = null
    var uiHints: OGMeasurementUIHint? = null
}
