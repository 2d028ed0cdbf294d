package common

import dagger.internal.Factory
import life.ongo.android.app.viewmodels.RunTrackerState2

/**
 * The factory of RunTrackerState2's no-argument constructor: a new idle run tracker state on every
 * get(). AppComponent scopes it, so the run tracker service and screens share one.
 */
object StatelessFactory : Factory<RunTrackerState2> {
    override fun get(): RunTrackerState2 = RunTrackerState2()
}
