/*
 * Plugs drawable handling into markdown rendering. configure installs a DrawablesScheduler as the
 * builder's drawable loader, and registerFactories maps BaseFragment to a SpanFactory.
 * scheduleDrawables attaches a callback tied to the text view to each drawable span. A text hash
 * kept in a view tag makes repeated calls with unchanged text do nothing.
 */
package app.markdown

import app.analytics.AnalyticsBridge
import android.text.SpannableStringBuilder
import android.widget.TextView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.common.util.concurrent.p_2
import factories.SpanFactory
import image.TextViewDrawableCallback
import kotlin.jvm.internal.q
import app.listeners.AttachStateListener
import node.BaseFragment
import plugin.BasePlugin
import plugin.ConfigBuilder
import registry.DataBuilder

class DrawablesPlugin(analytics: AnalyticsBridge) : BasePlugin() {
    /**
     * The same instance is handed to the builder in configure, so every drawable load for this
     * plugin goes through it.
     */
    val drawableCache: DrawablesScheduler = DrawablesScheduler(analytics)

    override fun scheduleDrawables(textView: TextView) {
        // skip rescheduling when the text has not changed since the last call
        val lastTextHashCode = textView.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode) as Int?
        val currTextHashCode = textView.text.hashCode()
        if (lastTextHashCode == null || lastTextHashCode != currTextHashCode) {
            // The hash is stored before looking for drawables, so text without drawables is also
            // not re-examined on the next call.
            textView.setTag(
                R.id.markwon_drawables_scheduler_last_text_hashcode,
                currTextHashCode
            )
            val drawables = q.V(textView)
            if (drawables != null && drawables.isNotEmpty()) {

                // the attach state listener is added only once per view
                if (textView.getTag(R.id.markwon_drawables_scheduler) == null) {
                    val listener = AttachStateListener(textView, 4)
                    textView.addOnAttachStateChangeListener(listener)
                    textView.setTag(R.id.markwon_drawables_scheduler, listener)
                }

                val tasks = p_2(textView, 6)
                for (span in drawables) {
                    val drawable = span.drawable
                    drawable.attachCallback(TextViewDrawableCallback(textView, tasks, drawable.bounds))
                }
            }
        }
    }

    override fun clearDrawables(textView: TextView, out: SpannableStringBuilder) {
        q.u0(textView)
    }

    override fun configure(builder: ConfigBuilder) {
        builder.drawableLoader = drawableCache
    }

    override fun registerFactories(dataBuilder: DataBuilder) {
        dataBuilder.setFactory(BaseFragment::class.java, SpanFactory(9))
    }
}
