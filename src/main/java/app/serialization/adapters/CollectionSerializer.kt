/*
 * Base for serializers that build a collection through a mutable builder: decoding creates the
 * builder, reads each element into it by index, then converts the builder to the result, with
 * subclasses supplying every collection-specific step.
 */
package app.serialization.adapters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer: KSerializer<Any> {

    abstract fun newBuilder(): Any

    abstract fun startIndex(builder: Any): Int

    abstract fun toResult(builder: Any): Any

    abstract fun toBuilder(collection: Any): Any

    abstract fun iterator(collection: Any): Iterator<*>

    abstract fun sizeOf(collection: Any): Int

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean)

    override fun deserialize(decoder: Decoder): Any {
        return decodeCollection(decoder)
    }

    open fun decodeCollection(decoder: Decoder): Any {
        val builder = newBuilder()
        val startIndex = startIndex(builder)
        val dec = decoder.beginStructure(descriptor)
        // the result is not used: elements are always read by index until DECODE_DONE
        dec.decodeSequentially()
        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Decoded indices are offset by the builder's start index, so with a start index of 3
            // the element at index 0 is stored at 3.
            readElement(dec, startIndex + index, builder, true)
        }
        dec.endStructure(descriptor)
        return toResult(builder)
    }
}
