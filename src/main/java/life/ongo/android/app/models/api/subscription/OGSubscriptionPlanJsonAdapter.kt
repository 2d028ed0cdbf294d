/*
 * Converts OGSubscriptionPlan to and from a JSON object with eleven keys, all read and written
 * through nullable adapters taken from the Moshi instance once, at construction. Reading walks the
 * object key by key and records each recognised key in a bit mask. When every key was seen, it
 * builds the plan with the primary constructor. Otherwise it uses a cached reflective constructor
 * that lets the class fill in defaults for the keys that never appeared. Writing always emits all
 * eleven keys, in the same order as the options table.
 */
package life.ongo.android.app.models.api.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util

class OGSubscriptionPlanJsonAdapter(moshi: Moshi) : JsonAdapter<OGSubscriptionPlan>() {
    /**
     * Position in this list is the index that selectName returns, and that index picks both the
     * when branch and the mask bit in fromJson, so reordering or inserting a key means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "community", "name", "productId", "freeTrialDays", "durationInMonths", "badge", "isDefault", "isActive", "createdAt", "updatedAt"
    )

    /**
     * One String adapter serves all five string keys (_id, community, name, productId, badge); the
     * trailing name argument is not the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "objectId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "freeTrialDays")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isDefault")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet<Annotation>(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<OGSubscriptionPlan>? = null

    override fun fromJson(reader: JsonReader): OGSubscriptionPlan {
        reader.beginObject()

        var objectId: String? = null
        var community: String? = null
        var name: String? = null
        var productId: String? = null
        var freeTrialDays: Int? = null
        var durationInMonths: Int? = null
        var badge: String? = null
        var isDefault: Boolean? = null
        var isActive: Boolean? = null
        var createdAt: ZonedDateTime? = null
        var updatedAt: ZonedDateTime? = null

        // All bits start set, and each recognised key clears bit n for its option index n, even
        // when its value is null, so a key present with null yields null rather than the class
        // default. A repeated key keeps the last value. With all eleven keys seen, only the low
        // eleven bits (2047) are cleared from -1, which gives -2048.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped: the name is skipped and then its
                    // whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    community = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    freeTrialDays = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    durationInMonths = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    updatedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }

        reader.endObject()

        // Example: a body with only _id and name clears bits 1 and 4, leaving -1 & ~1 & ~4 = -6,
        // so the reflective branch runs.
        return if (mask == -2048) {
            // No constructor parameters are missing, can use primary constructor.
            OGSubscriptionPlan(
                objectId,
                community,
                name,
                productId,
                freeTrialDays,
                durationInMonths,
                badge,
                isDefault,
                isActive,
                createdAt,
                updatedAt
            )
        } else {
            // There's at least one arg missing, use reflection with default values.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the eleven parameters, then an int
                // mask in which a set bit asks for that parameter's default, then a marker
                // argument passed as null; the boxed Int and Boolean classes must match the
                // nullable parameter types for the lookup to succeed.
                localConstructor = OGSubscriptionPlan::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType, // freeTrialDays (Int?)
                    Int::class.javaObjectType, // durationInMonths (Int?)
                    String::class.java,
                    Boolean::class.javaObjectType, // isDefault (Boolean?)
                    Boolean::class.javaObjectType, // isActive (Boolean?)
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType, // mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The mask from the read loop is passed unchanged, so the keys that never appeared are
            // the ones that get their defaults.
            localConstructor!!.newInstance(
                objectId,
                community,
                name,
                productId,
                freeTrialDays,
                durationInMonths,
                badge,
                isDefault,
                isActive,
                createdAt,
                updatedAt,
                mask,
                null // Marker
            )
        }
    }

    /**
     * Null is rejected rather than written; a caller that needs null support wraps this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OGSubscriptionPlan?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")


        // Every key is written even when its property is null; whether a null then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.objectId)

        writer.name("community")
        nullableStringAdapter.toJson(writer, value_.community)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)

        writer.name("freeTrialDays")
        nullableIntAdapter.toJson(writer, value_.freeTrialDays)

        writer.name("durationInMonths")
        nullableIntAdapter.toJson(writer, value_.durationInMonths)

        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)

        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)

        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)

        writer.name("createdAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.updatedAt)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 equals the length of the returned text,
        // GeneratedJsonAdapter(OGSubscriptionPlan).
        return buildString(40) {
        append("GeneratedJsonAdapter(").append("OGSubscriptionPlan").append(')')
    }
    }
}
