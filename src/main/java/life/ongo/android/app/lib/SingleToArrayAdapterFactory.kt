package life.ongo.android.app.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a list annotated [SingleToArray] from either a JSON array or a single value, which becomes a
 * one-item list. Lists are written as arrays.
 */
class SingleToArrayAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val others = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
        val listAdapter = moshi.adapter<List<Any?>>(type, others)
        val itemAdapter = moshi.adapter<Any?>(Types.collectionElementType(type, List::class.java))
        return object : JsonAdapter<List<Any?>>() {
            override fun fromJson(reader: JsonReader): List<Any?>? =
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY || reader.peek() == JsonReader.Token.NULL) {
                    listAdapter.fromJson(reader)
                } else {
                    listOf(itemAdapter.fromJson(reader))
                }

            override fun toJson(writer: JsonWriter, value: List<Any?>?) = listAdapter.toJson(writer, value)
        }
    }
}
