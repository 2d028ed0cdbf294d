/*
 * Converts SetPasswordBody to and from a JSON object whose only key is newPassword, passing the
 * string to a String adapter fetched from Moshi. Reading fails on a null or absent newPassword,
 * and writing fails on a null body.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SetPasswordBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPasswordBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("newPassword")
    
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "newPassword")
    
    override fun toJson(
        writer: JsonWriter,
        value: SetPasswordBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SetPasswordBody {
        // Stays null until the object closes, so an absent key reaches missingProperty; a repeated
        // key overwrites the earlier value.
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> newPassword =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("newPassword", "newPassword", reader)
                
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped here and extra fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPasswordBody(
            newPassword = newPassword
                ?: throw missingProperty("newPassword", "newPassword", reader),
        )
    }
    
    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for SetPasswordBody and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SetPasswordBody")
        append(')')
    }
}
