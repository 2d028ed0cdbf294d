package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

/**
 * All fields are nullable vars, so any key missing from the JSON is left null.
 */
@JsonClass(generateAdapter = true)
@Serializable
class OGActivityTemplate : OGObject() {

    // holds the ownership of the
    // activity template
    var owner: String? = null

    // holds in the identifier
    // for the activity template
    var identifier: String? = null

    // holds in the name for the
    // identifier
    var name: String? = null

    // holds in the info
    // for the activity identifier
    var info: String? = null
}
