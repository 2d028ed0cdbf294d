package spans

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan

/**
 * The look the onboarding texts give their links.
 */
object SpanUtils {
    /**
     * Draws each link of [text] (its URL spans) without the underline links get by default; the
     * links still open their addresses when tapped.
     */
    fun applyLinkStyle(text: Spannable) {
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, flags)
        }
    }
}
