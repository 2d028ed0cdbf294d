/*
 * Converts OGSessionGraphNode to and from a JSON object with keys "_id", "type" and "next", which
 * map to nodeId, type and next. Reading collects the values key by key and throws if "_id" or
 * "type" is null or missing. It then builds the node with the plain constructor when "next" was
 * present. Otherwise it uses a cached reflective constructor that takes a bit mask, so the class's
 * own default fills the absent "next". mask0 is the state that carries this choice from the read
 * loop to construction.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OGSessionGraphNodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OGSessionGraphNode>() {
    /**
     * selectName returns a key's position in this list, so cases 0, 1 and 2 in fromJson depend on
     * this order.
     */
    private val options: Options = Options.of("_id", "type", "next")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nodeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    @Volatile
    private var constructorRef: Constructor<OGSessionGraphNode>? = null

    override fun toJson(
        writer: JsonWriter,
        value: OGSessionGraphNode?,
    ) {
        // A null node is rejected instead of being written as JSON null, so callers who need null
        // must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.nodeId)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        // A null next is passed to the writer, and the writer's serializeNulls setting decides
        // whether the key stays.
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OGSessionGraphNode {
        // Bit 2 is cleared once "next" is read; a set bit lets the default constructor fill it.
        var mask0 = -1
        var nodeId: String? = null
        var type: String? = null
        var next: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nodeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "_id", reader)
                }

                1 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // Only bit 2 is ever cleared, so mask0 equals 0xfffffffb (-5) exactly when "next" was
        // read, even as null. For {"_id":"a","type":"b"}, mask0 stays -1 and control falls through
        // to the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            return OGSessionGraphNode(
                nodeId = nodeId ?: throw Util.missingProperty("nodeId", "_id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                next = next,
            )
        }

        // This constructor takes the three values, the mask and a marker. A set bit 2 makes it use
        // next's default instead of the null passed below.
        val localConstructor: Constructor<OGSessionGraphNode> =
            this.constructorRef ?: OGSessionGraphNode::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            nodeId ?: throw Util.missingProperty("nodeId", "_id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            next,
            mask0,
            null,
        )
    }

    /**
     * The capacity of 40 is the exact length of "GeneratedJsonAdapter(OGSessionGraphNode)": 21 +
     * 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OGSessionGraphNode").append(')')
    }
}
