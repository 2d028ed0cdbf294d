/*
 * Holds a list of coordinate numbers that Moshi converts to and from JSON.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCoordinate(val coordinates: List<Double>)
