/*
 * Converts AuthLoginBody to and from a JSON object with two string fields, email and password.
 * fromJson reads names in any order and stores each value in a local variable. It skips names it
 * does not know and builds the object only after the whole object has been read. It fails if
 * either field is JSON null or absent. toJson always writes both fields in the same order, and
 * both fields share one string adapter.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthLoginBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AuthLoginBody>() {
    /**
     * selectName returns a name's index in this list, so 0 means email and 1 means password; any
     * other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    /**
     * One adapter serves both fields, because email and password are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    public override fun fromJson(reader: JsonReader): AuthLoginBody {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected as soon as it is read, while a missing field is only
                // detected after endObject.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the next
                    // hasNext/selectName call would see the value in place of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"password":"p"} reads without error, then throws a missing-property error
        // for email here.
        return AuthLoginBody(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthLoginBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AuthLoginBody").append(')')
    }
}
