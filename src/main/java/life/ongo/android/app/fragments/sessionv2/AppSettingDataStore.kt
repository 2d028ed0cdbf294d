package life.ongo.android.app.fragments.sessionv2

import com.telvora.session.viewmodel.SessionViewModel

/** Keeps the member's answer to the offer to resume a saved session. */
class AppSettingDataStore(private val sessionViewModel: SessionViewModel) {
    suspend fun updateAppSettingsResumeState(resume: Boolean) {
        sessionViewModel.isResuming.postValue(resume)
    }
}
