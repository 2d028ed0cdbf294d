package life.ongo.android.app.fragments.settings

import life.ongo.android.app.models.api.sync.OGSyncMode

// Runs a minimal sync after a preference change
suspend fun BaseSettingsFragment.persistSettingAsync() {
    // Suspends until the Minimal-mode sync returns, so it must be called from a coroutine.
    settingsManager.sync(
        cycle = OGSyncMode.Minimal
    )
}
