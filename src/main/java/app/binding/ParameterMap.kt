/*
 * Presents a positional array of constructor argument values as a read-only map keyed by
 * KParameter, finding each value by the parameter's index and treating slots that still hold
 * ABSENT_VALUE as missing.
 */
package app.binding

import java.util.AbstractMap
import kotlin.reflect.KParameter

class ParameterMap(
    private val parameterKeys: List<KParameter>,
    val parameterValues: Array<Any?>
) : AbstractMutableMap<KParameter, Any?>() {
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() {
            // Parameters still holding ABSENT_VALUE have no value and are left out.
            return parameterKeys.mapIndexed { i, key -> AbstractMap.SimpleEntry(key, parameterValues[i]) }
                .filterTo(mutableSetOf()) { it.value !== ABSENT_VALUE }
        }

    override fun containsKey(key: KParameter): Boolean {
        // key.index must lie within parameterValues, so keys must come from the function whose
        // parameters fill the array.
        val index = key.index
        return parameterValues[index] !== ABSENT_VALUE
    }

    override fun get(key: KParameter): Any? {
        val index = key.index
        val value = parameterValues[index]
        // Returns null both for a missing parameter and for one given null, so only containsKey
        // can tell the two apart.
        return if (value !== ABSENT_VALUE) value else null
    }

    // Values are fixed by parameterValues; writes are ignored.
    override fun put(key: KParameter, value: Any?): Any? = null
}
