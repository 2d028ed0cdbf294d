package com.telvora.session.use_cases

/**
 * The timers' time texts, under the names the timer screens call them by: [s] a countdown's time
 * left (whole seconds rounded up, so a fresh 90-second countdown shows 01:30 until a full second
 * has passed), [t] a stopwatch's time (whole seconds passed). An hour or more shows as h:mm:ss.
 */
object TimerFormats {
    @JvmStatic
    fun s(millis: Long): String = clock((millis.coerceAtLeast(0L) + 999L) / 1000L)

    @JvmStatic
    fun t(millis: Long): String = clock(millis.coerceAtLeast(0L) / 1000L)

    private fun clock(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }
}
