/*
 * Converts OGSessionGraph objects to and from JSON objects with the keys head and nodes, using
 * Moshi. A string adapter and a map adapter from String to OGSessionGraphNode are built once in
 * the constructor. fromJson gathers values with set flags and copies only present keys onto a
 * fresh OGSessionGraph; toJson writes both keys in order.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OGSessionGraphJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGSessionGraph>() {
  private val options: JsonReader.Options = JsonReader.Options.of("head", "nodes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "head")

  /**
   * Each name in the JSON nodes object becomes a map key, and its value is read by the
   * OGSessionGraphNode adapter.
   */
  private val nullableMapOfStringOGSessionGraphNodeAdapter:
      JsonAdapter<MutableMap<String, OGSessionGraphNode>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      OGSessionGraphNode::class.java), emptySet(), "nodes")

  /**
   * Capacity 36 matches the result length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OGSessionGraph").append(')') }

  public override fun fromJson(reader: JsonReader): OGSessionGraph {
    var head: String? = null
    var nodes: MutableMap<String, OGSessionGraphNode>? = null
    // Both class defaults are null, so a key sent as null and a missing key give the same result
    // today; the flags matter only if those defaults change.
    var head_set: Boolean = false
    var nodes_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          head = nullableStringAdapter.fromJson(reader)
          head_set = true
        }
        1 -> {
          nodes = nullableMapOfStringOGSessionGraphNodeAdapter.fromJson(reader)
          nodes_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OGSessionGraph()
    if (head_set) {
      result.head = head
    }
    if (nodes_set) {
      result.nodes = nodes
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: OGSessionGraph?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are passed to the writer on every call, also when the value is null.
    writer.beginObject()
    writer.name("head")
    nullableStringAdapter.toJson(writer, value_.head)
    writer.name("nodes")
    nullableMapOfStringOGSessionGraphNodeAdapter.toJson(writer, value_.nodes)
    writer.endObject()
  }
}
