/*
 * Activity kinds whose serial names equal their value strings; REPS is written as "repetitions".
 */
package com.telvora.session.model.activity_log

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActivityType(val value: String) {
    @SerialName("unknown")
    UNKNOWN("unknown"),

    @SerialName("repetitions")
    REPS("repetitions"),
    @SerialName("rpe")
    RPE("rpe"),
    @SerialName("weight")
    WEIGHT("weight"),
    @SerialName("duration")
    DURATION("duration"),
}
