package life.ongo.android.app.fragments.sessionv2

/*
 * Two lines of MediaSessionObserver's node branch (1), moved here unchanged: they hand the session's background
 * audio to the overlay, but no session, node or view model of the app carries a background audio track
 * (ImmersiveSessionViewModel.backgroundAudio and OGSessionOverlay.setBackgroundAudio exist nowhere else), so
 * they stay out of the build; they go back after the controls' when if such a track joins the model.
 */
private fun backgroundAudio(fragment: MediaSessionV2Fragment) {
        val sessionBgAudio = fragment.getImmersiveSessionViewModel().backgroundAudio
        fragment.binding.mediaSessionV2Overlay.setBackgroundAudio(sessionBgAudio)
}
