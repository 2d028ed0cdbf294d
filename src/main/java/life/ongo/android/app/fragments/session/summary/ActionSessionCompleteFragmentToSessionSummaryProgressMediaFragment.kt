/*
 * Names a navigation action to the progress media screen and carries the nullable source URL and
 * type as its Bundle arguments.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android.R

data class ActionSessionCompleteFragmentToSessionSummaryProgressMediaFragment(val sourceUrl: String?, val sourceType: String?
) : NavDirections {
  override val actionId: Int
     = R.id.action_sessionCompleteFragment_to_sessionSummaryProgressMediaFragment

  override val arguments: Bundle
     get() {
      val result = Bundle()
      // Null values still create the keys, which the progress media args' fromBundle requires.
      result.putString("sourceUrl", this.sourceUrl)
      result.putString("sourceType", this.sourceType)
      return result
    }
}
