package life.ongo.android.app.viewmodels

/**
 * Message holds the alert for SCHEDULED, and is empty or null otherwise.
 */
class State(val mode: MaintenanceModeViewModel.Mode, val message: String?)
