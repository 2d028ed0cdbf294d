/*
 * Reads and writes TextChecklistItem as a JSON object with keys _id and title, both strings
 * handled by one Moshi adapter. Since the constructor needs both values, fromJson collects them in
 * locals, skips unknown keys, and builds the item only after the object ends.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextChecklistItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextChecklistItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "objectId")

    override fun fromJson(reader: JsonReader): TextChecklistItem {
        var objectId: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws at once, naming the property and its JSON key.
                    objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "_id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws a missing-property error
        // here, distinct from the explicit-null error above.
        return TextChecklistItem(
            objectId = objectId ?: throw Util.missingProperty("objectId", "_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TextChecklistItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        // Both keys are always written, _id first.
        stringAdapter.toJson(writer, value.objectId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 prefix, 17 type name, 1 parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TextChecklistItem").append(')')
        }
    }
}
