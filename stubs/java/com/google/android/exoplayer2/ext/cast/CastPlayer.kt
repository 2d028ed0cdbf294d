/*
 * Stand-in for ExoPlayer's Cast extension player (com.google.android.exoplayer2:extension-cast,
 * not served here). There is no cast device and never a cast session (see the Cast framework
 * stand-in), so this player stays idle with an empty playlist: commands it is given change nothing,
 * and the session availability listener it is given is never told of a cast session.
 */
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayer(val castContext: CastContext) : SimpleBasePlayer(Looper.getMainLooper()) {
    override fun getState(): State = State.Builder()
        .setAvailableCommands(Player.Commands.EMPTY)
        .build()

    var sessionAvailabilityListener: SessionAvailabilityListener? = null
        private set

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        sessionAvailabilityListener = listener
    }
}

/** Told when a cast session starts or ends (never, here). */
interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
