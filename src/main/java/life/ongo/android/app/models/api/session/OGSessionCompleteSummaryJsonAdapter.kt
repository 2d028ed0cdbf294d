/*
 * Converts OGSessionCompleteSummary objects to and from JSON objects with the keys elements, sets,
 * graph, activityLogs and v, using Moshi. Each key has its own nullable delegate adapter, built
 * once from the Moshi instance in the constructor. fromJson gathers values into locals plus set
 * flags, then builds a default instance and copies over only the keys that appeared. toJson writes
 * the same five keys in the same order as the options table.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OGSessionCompleteSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGSessionCompleteSummary>() {
  /**
   * selectName returns a position in this list, so the numbered branches in fromJson must follow
   * this order: elements is 0 and v is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "sets", "graph",
      "activityLogs", "v")

  private val nullableListOfOGElementAdapter: JsonAdapter<List<OGElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGElement::class.java),
      emptySet(), "elements")

  private val nullableListOfOGSessionSetAdapter: JsonAdapter<List<OGSessionSet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGSessionSet::class.java),
      emptySet(), "sets")

  /**
   * The JSON key is graph but the property is jsonGraph; the name passed here is the property
   * name.
   */
  private val nullableSessionCompleteGraphAdapter: JsonAdapter<SessionCompleteGraph?> =
      moshi.adapter(SessionCompleteGraph::class.java, emptySet(), "jsonGraph")

  private val nullableListOfOGActivityLogAdapter: JsonAdapter<List<OGActivityLog>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OGActivityLog::class.java),
      emptySet(), "activityLogs")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as a
   * null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "v")

  /**
   * Capacity 46 is the exact result length: 21 characters for the prefix, 24 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OGSessionCompleteSummary").append(')') }

  public override fun fromJson(reader: JsonReader): OGSessionCompleteSummary {
    var elements: List<OGElement>? = null
    var sets: List<OGSessionSet>? = null
    var jsonGraph: SessionCompleteGraph? = null
    var activityLogs: List<OGActivityLog>? = null
    var v: Int? = null
    // The flags tell a missing key from a key given as null; only present keys overwrite what the
    // new instance starts with.
    var elements_set: Boolean = false
    var sets_set: Boolean = false
    var jsonGraph_set: Boolean = false
    var activityLogs_set: Boolean = false
    var v_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, each later value overwrites the earlier one, and its flag stays true.
      when (reader.selectName(options)) {
        0 -> {
          elements = nullableListOfOGElementAdapter.fromJson(reader)
          elements_set = true
        }
        1 -> {
          sets = nullableListOfOGSessionSetAdapter.fromJson(reader)
          sets_set = true
        }
        2 -> {
          jsonGraph = nullableSessionCompleteGraphAdapter.fromJson(reader)
          jsonGraph_set = true
        }
        3 -> {
          activityLogs = nullableListOfOGActivityLogAdapter.fromJson(reader)
          activityLogs_set = true
        }
        4 -> {
          v = nullableIntAdapter.fromJson(reader)
          v_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The class needs a no-argument constructor, and properties whose keys were absent keep
    // whatever initial values it gives.
    val result = OGSessionCompleteSummary()
    if (elements_set) {
      result.elements = elements
    }
    if (sets_set) {
      result.sets = sets
    }
    if (jsonGraph_set) {
      result.jsonGraph = jsonGraph
    }
    if (activityLogs_set) {
      result.activityLogs = activityLogs
    }
    if (v_set) {
      result.v = v
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: OGSessionCompleteSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the five names is passed to the writer on every call, also when the property is
    // null.
    writer.beginObject()
    writer.name("elements")
    nullableListOfOGElementAdapter.toJson(writer, value_.elements)
    writer.name("sets")
    nullableListOfOGSessionSetAdapter.toJson(writer, value_.sets)
    writer.name("graph")
    nullableSessionCompleteGraphAdapter.toJson(writer, value_.jsonGraph)
    writer.name("activityLogs")
    nullableListOfOGActivityLogAdapter.toJson(writer, value_.activityLogs)
    writer.name("v")
    nullableIntAdapter.toJson(writer, value_.v)
    writer.endObject()
  }
}
