package colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource to the colour it holds in [context]'s theme.
 */
object ColorResolver {
    fun resolve(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
