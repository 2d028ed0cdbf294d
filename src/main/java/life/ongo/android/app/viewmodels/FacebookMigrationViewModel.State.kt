package life.ongo.android.app.viewmodels

/**
 * fetchStatusBody emits NONE or NEEDS_MIGRATION; dismissModalBody emits DISMISSED.
 */
enum class State { UNKNOWN, NONE, NEEDS_MIGRATION, DISMISSED }
