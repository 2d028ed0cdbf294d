/*
 * Reads and writes SessionCompleteGraph as a JSON object with keys nodes and head, delegating the
 * node list to a Moshi list adapter and head to a string adapter. fromJson builds an empty graph
 * first, then assigns each field only if its key was seen, skipping unknown keys.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SessionCompleteGraphJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionCompleteGraph>() {
    /**
     * Order fixes selectName's indices: nodes is 0, head is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nodes", "head")

    /**
     * A parameterized List type is needed so Moshi resolves the element adapter for
     * OGSessionGraphNode rather than a raw list.
     */
    private val nullableListOfOGSessionGraphNodeAdapter:
            JsonAdapter<List<OGSessionGraphNode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGSessionGraphNode::class.java),
                emptySet(), "nodes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "head")

    override fun fromJson(reader: JsonReader): SessionCompleteGraph {
        var result = SessionCompleteGraph()
        var nodes: List<OGSessionGraphNode>? = null
        var head: String? = null

        var nodesSet = false;
        var headSet = false;

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nodes = nullableListOfOGSessionGraphNodeAdapter.fromJson(reader)
                    nodesSet = true
                }

                1 -> {
                    head = nullableStringAdapter.fromJson(reader)
                    headSet = true
                }
            }
        }
        reader.endObject()

        // With the class's null defaults, an absent key and an explicit null both end as null
        // here.
        if (nodesSet) {
            result.nodes = nodes;
        }

        if (headSet) {
            result.head = head;
        }

        return result;
    }

    override fun toJson(writer: JsonWriter, value: SessionCompleteGraph?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        nullableListOfOGSessionGraphNodeAdapter.toJson(writer, value.nodes)
        writer.name("head")
        nullableStringAdapter.toJson(writer, value.head)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length: 21 prefix characters, 20 for the type name, 1 parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SessionCompleteGraph").append(')')
        }
    }
}
