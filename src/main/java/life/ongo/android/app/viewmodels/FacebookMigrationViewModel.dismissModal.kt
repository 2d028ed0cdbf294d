/*
 * Closes the migration prompt by emitting DISMISSED on the view model's state stream.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.viewmodels.FacebookMigrationViewModel.State

internal suspend fun FacebookMigrationViewModel.dismissModalBody() {
    _state.emit(State.DISMISSED)
}
