/*
 * Lets kotlinx.serialization read and write ZonedDateTime as a plain string by handing the
 * conversion in both directions to one shared ZonedDateTimeAdapter instance.
 */
package app.serialization.adapters

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter

object ZonedDateTimeSerializer: KSerializer<ZonedDateTime> {

    private val zonedDateTimeAdapter: ZonedDateTimeAdapter = ZonedDateTimeAdapter()

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        return zonedDateTimeAdapter.fromJson(decoder.decodeString())
    }

    /**
     * Declared as a primitive STRING so formats treat the value as a single string; a fresh
     * descriptor is built on each read of this property.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        encoder.encodeString(zonedDateTimeAdapter.toJson(value))
    }


}
