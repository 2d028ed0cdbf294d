package factories

import com.telvora.session.features.activity_info.ActivityInfoViewModel
import dagger.internal.Factory

/**
 * The factory of ActivityInfoViewModel's no-argument constructor: a new view model on every get().
 */
class StatelessProviderFactory : Factory<ActivityInfoViewModel> {
    override fun get(): ActivityInfoViewModel = ActivityInfoViewModel()
}
