/*
 * Produces a fresh white Paint on each call, shaped as a no-argument function so it can be handed
 * wherever a Paint factory is expected.
 */
package life.ongo.android.app.view

import android.content.Context
import android.graphics.Paint
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

internal class OGTimeBarPaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        val theColor: Int = context.getColor(R.color.white)
        val returnValue = Paint()
        returnValue.setColor(theColor)
        return returnValue
    }

}
