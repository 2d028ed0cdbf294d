package life.ongo.android.app.viewmodels

internal suspend fun FacebookMigrationViewModel.dismissModalBody() {
    // Emits DISMISSED unconditionally; a later fetchStatusBody call overwrites it.
    _state.emit(State.DISMISSED)
}
