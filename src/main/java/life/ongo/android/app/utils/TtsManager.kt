/*
 * Builds spoken text for session elements and, as the engine's init callback, sets up US English
 * and a voice. Nothing here creates the engine in tts. isInitialized turns true only once onInit
 * passes both language checks, and the chosen voice is cached for later inits.
 */
package life.ongo.android.app.utils

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import java.time.Duration
import java.util.Locale
import life.ongo.android.app.models.api.session.OGElement
import logging.AppLogHolder
import life.ongo.android.app.extensions.spokenDuration

object TtsManager: TextToSpeech.OnInitListener {
    var tts: TextToSpeech? = null
    var isInitialized: Boolean = false
    var voice: Voice? = null

    /**
     * Only the four types listed give text. Any other type, or a missing title, gives null.
     */
    fun toSpeechText(element: OGElement): String? {
        when (element.type) {
            "og.activity",
            "og.stopwatch",
            "og.counter" -> {
                return element.title?.let { title ->
                    val description = element.description
                    // E.g. title "Warm up" with no description gives "Warm up. " with a trailing
                    // space, and with description "Easy" it gives "Warm up. Easy.".
                    var speechText = "$title. "
                    if (!description.isNullOrBlank()) {
                        speechText += "$description."
                    }
                    speechText
                }
            }
            "og.countdown" -> {
                // Missing content or duration counts as zero seconds.
                val durationStr = (element.content?.duration ?: 0)
                    .toLong().let { spokenDuration(Duration.ofSeconds(it)) }

                return element.title?.let { "$it for $durationStr" }
            }
        }
        return null
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            AppLogHolder.ErrorReporter.w()
            return
        }

        // With tts still null, result is null, matches neither failure code, and setup continues.
        val result = tts?.setLanguage(Locale.US)
        if (result == TextToSpeech.LANG_MISSING_DATA ||
            result == TextToSpeech.LANG_NOT_SUPPORTED) {
            AppLogHolder.ErrorReporter.w()
            return
        }

        // select a high quality voice
        val v = voice
        when {
            v == null -> {
                // First candidate is an offline US voice of high or very high quality. If neither
                // search finds one, setVoice is skipped and voice stays null.
                var selected = tts?.voices?.firstOrNull {
                    it.locale == Locale.US &&
                    !it.isNetworkConnectionRequired &&
                    (it.quality == Voice.QUALITY_HIGH ||
                     it.quality == Voice.QUALITY_VERY_HIGH)
                }
                // a matching network voice takes precedence over the local one
                tts?.voices?.firstOrNull {
                    it.locale == Locale.US &&
                    it.isNetworkConnectionRequired  &&
                    (it.quality == Voice.QUALITY_HIGH ||
                     it.quality == Voice.QUALITY_VERY_HIGH)
                }?.let { selected = it }
                voice = selected
                selected?.let { tts?.setVoice(it) }
            }
            else ->
                tts?.setVoice(v)
        }

        isInitialized = true
    }
}
