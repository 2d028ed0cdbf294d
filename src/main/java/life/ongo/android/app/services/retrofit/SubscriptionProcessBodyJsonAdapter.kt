/*
 * Converts SubscriptionProcessBody to and from a JSON object with two required string fields,
 * productId and purchaseToken. When reading, each key is matched by its position in the options
 * table and both fields are decoded through one shared string adapter. Unknown keys are skipped,
 * and the body is built only after the object is closed. When writing, both fields are emitted in
 * a fixed order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionProcessBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionProcessBody>() {

    /**
     * The positions here are the indexes that selectName returns below, so 0 must stay productId
     * and 1 must stay purchaseToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "purchaseToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun fromJson(reader: JsonReader): SubscriptionProcessBody {
        var productId: String? = null
        var purchaseToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails right here, while an absent key fails only after
                    // the whole object has been read.
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                1 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                }
                -1 -> {
                    // For an unmatched key, selectName leaves the name unconsumed, so both the
                    // name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubscriptionProcessBody(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionProcessBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(SubscriptionProcessBody)") }
    }
}
