package life.ongo.android.app.extensions

import java.time.Duration

/** Reads [duration] out in words for text to speech, e.g. "1 minute 30 seconds" or "45 seconds". */
fun spokenDuration(duration: Duration): String {
    val minutes = duration.toMinutes()
    val seconds = duration.seconds % 60
    val parts = mutableListOf<String>()
    if (minutes > 0) parts.add(if (minutes == 1L) "1 minute" else "$minutes minutes")
    if (seconds > 0 || minutes == 0L) parts.add(if (seconds == 1L) "1 second" else "$seconds seconds")
    return parts.joinToString(" ")
}
