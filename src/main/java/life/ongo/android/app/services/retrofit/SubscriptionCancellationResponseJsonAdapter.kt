/*
 * Maps SubscriptionCancellationResponse to and from a JSON object with the keys isPremium,
 * membershipSource, membershipExpires and url. Each value goes through an adapter fetched from
 * Moshi once, at construction, and the nullable String adapter serves both membershipSource and
 * url. When reading, only isPremium is required: a null or absent value throws, while the other
 * three fall back to null.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.ZonedDateTime

class SubscriptionCancellationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionCancellationResponse>() {
    /**
     * This order fixes the indices 0 to 3 that fromJson switches on, so a new key must be appended
     * here and given a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isPremium",
            "membershipSource",
            "membershipExpires",
            "url",
        )
    
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPremium")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "membershipSource")
    
    /**
     * Moshi has no built-in ZonedDateTime adapter, so the Moshi instance must have one registered,
     * or constructing this adapter throws.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "membershipExpires")
    
    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionCancellationResponse?,
    ) {
        // A null response is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value.isPremium)
        writer.name("membershipSource")
        nullableStringAdapter.toJson(writer, value.membershipSource)
        writer.name("membershipExpires")
        // A null membershipExpires or url is handed to its nullable adapter, which writes JSON
        // null instead of throwing.
        nullableZonedDateTimeAdapter.toJson(writer, value.membershipExpires)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SubscriptionCancellationResponse {
        // Boxed, so a missing isPremium stays null and is reported by missingProperty after the
        // loop instead of defaulting to false.
        var isPremium: Boolean? = null
        var membershipSource: String? = null
        var membershipExpires: ZonedDateTime? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPremium =
                    booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isPremium", "isPremium", reader)
                
                1 -> membershipSource = nullableStringAdapter.fromJson(reader)
                2 -> membershipExpires = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped and unknown response fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionCancellationResponse(
            isPremium = isPremium
                ?: throw missingProperty("isPremium", "isPremium", reader),
            membershipSource = membershipSource,
            membershipExpires = membershipExpires,
            url = url,
        )
    }
    
    /**
     * 54 is 21 for the prefix, 32 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SubscriptionCancellationResponse")
        append(')')
    }
}
