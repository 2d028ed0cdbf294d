/*
 * Comment model with nullable text, type and owner strings, where likeCount starts at 0 and liked
 * starts false.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGLegacyComment : OGObject() {

  var text: String? = null
  var type: String? = null
  var owner: String? = null
  var likeCount = 0
  var liked = false
}
