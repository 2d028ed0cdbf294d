package modules

import dagger.internal.Factory
import prefs.PrefsUtil

/**
 * The factory of PrefsUtil's no-argument constructor, shared by the bindings that take PrefsUtil
 * unscoped: APP_USAGE_PREFS builds a new PrefsUtil on every get().
 */
object PrefsModule {
    @JvmField
    val APP_USAGE_PREFS: Factory<PrefsUtil> = Factory { PrefsUtil() }
}
