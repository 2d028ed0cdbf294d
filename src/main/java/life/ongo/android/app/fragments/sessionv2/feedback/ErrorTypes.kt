package life.ongo.android.app.fragments.sessionv2.feedback

/**
 * The kinds of error the feedback drawer's view model can hold in its error state. Nothing sets
 * one yet: the drawer only clears the state when it closes.
 */
enum class ErrorTypes
