package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Plays one item on the current cast session's RemoteMediaClient and follows sessions as they
 * start and end. Callbacks registered here move with it from one session's client to the next.
 * The last known position and play state are kept when a session ends, so playback can move back
 * to the device from the same point.
 */
class CastPlayer(private val castContext: CastContext) {

    private var availabilityListener: SessionAvailabilityListener? = null
    private val callbacks = mutableListOf<RemoteMediaClient.Callback>()
    private var client: RemoteMediaClient? = null
    private var lastPosition = 0L
    private var lastPlayWhenReady = false

    private val sessionListener = object : SessionManagerListener {
        override fun onSessionStarted(session: CastSession) {
            attach(session.remoteMediaClient)
            availabilityListener?.onCastSessionAvailable()
        }

        override fun onSessionEnded(session: CastSession) {
            attach(null)
            availabilityListener?.onCastSessionUnavailable()
        }
    }

    init {
        castContext.sessionManager.addSessionManagerListener(sessionListener)
        // Picks up a session already running at creation, since the listener only reports sessions
        // that start later.
        attach(castContext.sessionManager.currentCastSession?.remoteMediaClient)
    }

    val isCastSessionAvailable: Boolean
        get() = client != null

    val playWhenReady: Boolean
        get() = client?.isPlaying ?: lastPlayWhenReady

    val currentPosition: Long
        get() = client?.approximateStreamPosition ?: lastPosition

    /** Only one item is ever loaded, so it is always window 0. */
    val currentWindowIndex: Int
        get() = 0

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        availabilityListener = listener
    }

    fun registerCallback(callback: RemoteMediaClient.Callback) {
        // Kept so attach can move it to later clients; adding the same callback twice keeps two
        // entries.
        callbacks += callback
        client?.registerCallback(callback)
    }

    fun unregisterCallback(callback: RemoteMediaClient.Callback) {
        // -= removes only the first matching entry.
        callbacks -= callback
        client?.unregisterCallback(callback)
    }

    /** Does nothing without a cast session. */
    fun loadItem(request: MediaLoadRequestData) {
        client?.load(request)
    }

    fun stop() {
        client?.stop()
    }

    fun release() {
        castContext.sessionManager.removeSessionManagerListener(sessionListener)
        // Detaching also saves the last position and play state.
        attach(null)
        // Cleared after attach(null), which needs the list to unregister each callback from the
        // old client.
        callbacks.clear()
        availabilityListener = null
    }

    private fun attach(newClient: RemoteMediaClient?) {
        client?.let { old ->
            lastPosition = old.approximateStreamPosition
            lastPlayWhenReady = old.isPlaying
            callbacks.forEach { old.unregisterCallback(it) }
        }
        // Attaching the same client again unregisters and re-registers every callback, leaving one
        // registration per entry.
        client = newClient
        newClient?.let { c -> callbacks.forEach { c.registerCallback(it) } }
    }
}
