package life.ongo.android.app.adapters.session_preview

/** A "what you need" label of the session preview: a requirement's description. */
typealias CustomElementType = String

/** A "focused on" label of the session preview: the name of one of the track's tags. */
typealias SessionPlanWrapType = String
