/*
 * Asks getNeedsMigration once and emits NEEDS_MIGRATION when it is true, otherwise NONE, on the
 * shared state stream.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.viewmodels.FacebookMigrationViewModel.State

internal suspend fun FacebookMigrationViewModel.fetchStatusBody() {
    val needsMigration = getNeedsMigration()
    _state.emit(if (needsMigration) State.NEEDS_MIGRATION else State.NONE)
}
