package life.ongo.android.app.fragments.session.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import life.ongo.android.app.services.retrofit.ActivityLogGroup

suspend fun StrengthElementFragment.getActivityLogGroup(templateId: String?): ActivityLogGroup? =
    withContext(Dispatchers.IO) {
        // Throws on a null templateId. Returns the newest group of the first emission (index 0 is its loader row), or null.
        sessionDataRepository.localActivityHistory(templateId!!).first().first.getOrNull(1)
    }
