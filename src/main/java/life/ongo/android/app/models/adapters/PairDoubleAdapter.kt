/*
 * Moshi adapter mapping a Pair of doubles to a JSON array, first element then second.
 */
package life.ongo.android.app.models.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PairDoubleAdapter {
    @FromJson
    fun fromJson(list: List<Double>): Pair<Double, Double> {
        // Extra elements are ignored; shorter lists give 0.0 to 0.0.
        return if (list.size >= 2) {
            list[0] to list[1]
        } else {
            0.0 to 0.0
        }
    }

    @ToJson
    fun toJson(pair: Pair<Double, Double>): List<Double> {
        return listOf(pair.first, pair.second)
    }
}
