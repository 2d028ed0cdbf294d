/*
 * A regex replacement lambda that turns every match into the letter Z.
 */
package life.ongo.android.app.utils

import kotlin.text.MatchResult

internal object StringToDateResultLambda : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence {
        return "Z"
    }
}
