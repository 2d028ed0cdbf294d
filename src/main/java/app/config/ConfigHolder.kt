/*
 * Holds the current bucketed user configuration, which stays null until something assigns it.
 */
package app.config

import com.devcycle.sdk.android.model.BucketedUserConfig
import java.beans.PropertyChangeSupport


class ConfigHolder {

    private val changeSupport = PropertyChangeSupport(this)

    var config: BucketedUserConfig? = null
}
