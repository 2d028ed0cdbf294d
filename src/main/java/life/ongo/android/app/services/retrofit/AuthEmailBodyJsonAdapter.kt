/*
 * Maps AuthEmailBody to and from a JSON object with one email key. fromJson skips any other keys
 * and throws if email is null or absent. toJson rejects a null value and writes only the email.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthEmailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthEmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for "AuthEmailBody"
     * and 1 for ")".
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AuthEmailBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): AuthEmailBody {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-email check runs after endObject, so the whole object has been read before
        // the error is raised.
        return AuthEmailBody(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AuthEmailBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
