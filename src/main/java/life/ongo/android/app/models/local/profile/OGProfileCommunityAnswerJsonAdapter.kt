/*
 * Converts OGProfileCommunityAnswer objects to and from JSON through Moshi. The constructor asks
 * the Moshi instance for one delegate adapter per property type. fromJson streams the object's
 * keys through options and decodes each value into a local variable. After the object closes, it
 * copies those values into a new OGProfileCommunityAnswer, so keys the JSON omits keep the class's
 * defaults. toJson writes the same twelve properties back in the same order under their JSON
 * names, such as question for questionObj and _id for objectId.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGUser

class OGProfileCommunityAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGProfileCommunityAnswer>() {
    /**
     * The when in fromJson depends on this order: selectName returns 0 for owner through 11 for
     * hidden, and -1 for any other key, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "question", "text", "upvotedByUser", "upvotes", "isAcceptedAnswer", "_id", "createdAt", "updatedAt", "syncTime", "deleted", "hidden")

    private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java, emptySet(), "owner")

    private val nullableOGProfileCommunityQuestionAdapter: JsonAdapter<OGProfileCommunityQuestion?> = moshi.adapter(OGProfileCommunityQuestion::class.java, emptySet(), "questionObj")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * One nullable Boolean delegate serves upvotedByUser, isAcceptedAnswer, deleted and hidden,
     * and javaObjectType asks for the boxed type so a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "upvotedByUser")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "upvotes")

    /**
     * objectId is read from the _id key through this non-null delegate, and fromJson turns a JSON
     * null for it into an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * createdAt and updatedAt share this delegate, and syncTime uses the nullable one below, so
     * the Moshi instance must provide a ZonedDateTime adapter.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "syncTime")

    override fun fromJson(reader: JsonReader): OGProfileCommunityAnswer {
        reader.beginObject()
        var owner: OGUser? = null

        var questionObj: OGProfileCommunityQuestion? = null

        var text: String? = null

        var upvotedByUser: Boolean? = null

        var upvotes: Int? = null

        var isAcceptedAnswer: Boolean? = null

        var objectId: String? = null

        var createdAt: ZonedDateTime? = null

        var updatedAt: ZonedDateTime? = null

        var syncTime: ZonedDateTime? = null

        var deleted: Boolean? = null

        var hidden: Boolean? = null

        // Each Set flag records that its key appeared, even with a null value, so the copy step
        // can tell an explicit null from an absent key: {"text": null} sets textSet to 1 and
        // clears text, while a body without text keeps the default.
        var ownerSet: Int = 0

        var questionObjSet: Int = 0

        var textSet: Int = 0

        var upvotedByUserSet: Int = 0

        var upvotesSet: Int = 0

        var isAcceptedAnswerSet: Int = 0

        var syncTimeSet: Int = 0

        var deletedSet: Int = 0

        var hiddenSet: Int = 0

        // If a key appears more than once, it is decoded again and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    owner = nullableOGUserAdapter.fromJson(reader)
                    ownerSet = 1
                }
                1 -> {
                    questionObj = nullableOGProfileCommunityQuestionAdapter.fromJson(reader)
                    questionObjSet = 1
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    textSet = 1
                }
                3 -> {
                    upvotedByUser = nullableBooleanAdapter.fromJson(reader)
                    upvotedByUserSet = 1
                }
                4 -> {
                    upvotes = nullableIntAdapter.fromJson(reader)
                    upvotesSet = 1
                }
                5 -> {
                    isAcceptedAnswer = nullableBooleanAdapter.fromJson(reader)
                    isAcceptedAnswerSet = 1
                }
                6 -> {
                    // A JSON null for _id, createdAt or updatedAt throws the exception built by
                    // unexpectedNull, which names both the property and the JSON key, and these
                    // keys keep no Set flag.
                    objectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("objectId", "_id", reader)
                }
                7 -> {
                    createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "createdAt", reader)
                }
                8 -> {
                    updatedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updatedAt", reader)
                }
                9 -> {
                    syncTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    syncTimeSet = 1
                }
                10 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deletedSet = 1
                }
                11 -> {
                    hidden = nullableBooleanAdapter.fromJson(reader)
                    hiddenSet = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OGProfileCommunityAnswer().apply {
            if (ownerSet == 1) {
            this.owner = owner
            }
            if (questionObjSet == 1) {
            this.questionObj = questionObj
            }
            if (textSet == 1) {
            this.text = text
            }
            if (upvotedByUserSet == 1) {
            this.upvotedByUser = upvotedByUser
            }
            if (upvotesSet == 1) {
            this.upvotes = upvotes
            }
            if (isAcceptedAnswerSet == 1) {
            this.isAcceptedAnswer = isAcceptedAnswer
            }
            // If _id, createdAt or updatedAt was missing, the local is still null and the elvis
            // assigns the property its own current value, so the default survives and no error is
            // raised.
            this.objectId = objectId?: this.objectId
            this.createdAt = createdAt?: this.createdAt
            this.updatedAt = updatedAt?: this.updatedAt
            if (syncTimeSet == 1) {
            this.syncTime = syncTime
            }
            if (deletedSet == 1) {
            this.deleted = deleted
            }
            if (hiddenSet == 1) {
            this.hidden = hidden
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGProfileCommunityAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call names all twelve keys, nulls included, and the writer's serializeNulls setting
        // decides whether a null value is written or the pair is dropped.
        writer.beginObject()
        writer.name("owner")
        nullableOGUserAdapter.toJson(writer, value_.owner)
        writer.name("question")
        nullableOGProfileCommunityQuestionAdapter.toJson(writer, value_.questionObj)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("upvotedByUser")
        nullableBooleanAdapter.toJson(writer, value_.upvotedByUser)
        writer.name("upvotes")
        nullableIntAdapter.toJson(writer, value_.upvotes)
        writer.name("isAcceptedAnswer")
        nullableBooleanAdapter.toJson(writer, value_.isAcceptedAnswer)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        zonedDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("syncTime")
        nullableZonedDateTimeAdapter.toJson(writer, value_.syncTime)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 24 for OGProfileCommunityAnswer and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("OGProfileCommunityAnswer").append(')') }
}
