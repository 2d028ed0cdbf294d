/*
 * Converts between a JSON object with a "coordinates" number array and an OGCoordinate, handing
 * the array itself to a List<Double> adapter taken from Moshi. Reading skips unknown keys but
 * insists that coordinates is present and not null; writing refuses a null value.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class OGCoordinateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGCoordinate>() {
  /**
   * selectName returns 0 for "coordinates" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): OGCoordinate {
    var coordinates: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once rather than counting as absent; if the key
        // repeats, the last value wins.
        0 -> coordinates = listOfDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("coordinates",
            "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Still null here only when the key never appeared, which raises a missing-property error.
    return OGCoordinate(
        coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OGCoordinate?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    listOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OGCoordinate").append(')') }
}
