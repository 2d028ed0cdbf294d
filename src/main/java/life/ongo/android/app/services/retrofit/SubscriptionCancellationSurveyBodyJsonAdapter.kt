/*
 * Serializes SubscriptionCancellationSurveyBody as a JSON object of three strings, session,
 * question and answer, all through one String adapter from Moshi. Writing emits the keys in that
 * order. Reading accepts them in any order, ignores unknown keys and requires all three to be
 * present and non-null.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionCancellationSurveyBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionCancellationSurveyBody>() {
    /**
     * Positions 0, 1 and 2 match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("session", "question", "answer")
    
    /**
     * All three fields share this single non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "session")
    
    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionCancellationSurveyBody?,
    ) {
        // A null body throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("session")
        stringAdapter.toJson(writer, value.session)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SubscriptionCancellationSurveyBody {
        var session: String? = null
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"session": null}, throws at this point, before the rest
                // of the object is read.
                0 -> session =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("session", "session", reader)
                
                1 -> question =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("question", "question", reader)
                
                2 -> answer =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("answer", "answer", reader)
                
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when both session and answer are absent, the
        // error names session.
        return SubscriptionCancellationSurveyBody(
            session = session ?: throw missingProperty("session", "session", reader),
            question = question ?: throw missingProperty("question", "question", reader),
            answer = answer ?: throw missingProperty("answer", "answer", reader),
        )
    }
    
    /**
     * 56 is 21 for the prefix, 34 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SubscriptionCancellationSurveyBody")
        append(')')
    }
}
