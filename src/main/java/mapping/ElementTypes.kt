package mapping

/**
 * Session element types by what the app can do with them.
 */
object ElementTypes {
    /**
     * The types OGSessionService can keep playing with the app in the background: audio and video
     * as sound, countdowns as silence of their length. Any other type needs the user in the app.
     */
    val backgroundElementTypes = setOf("og.audio", "og.video", "og.countdown")
}
