// Stand-in for the Cast framework's RemoteMediaClient: keeps what was loaded on the (pretend)
// device, counts the play position, and sends status updates to its callbacks on the main looper.
package com.google.android.gms.cast.framework.media

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import java.util.concurrent.CopyOnWriteArrayList

class RemoteMediaClient internal constructor() {

    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    private val callbacks = CopyOnWriteArrayList<Callback>()
    private var positionAtStart = 0L
    private var startedAt = 0L

    /** What is loaded now; null before the first load and after stop. */
    var mediaInfo: MediaInfo? = null
        private set

    var isPlaying = false
        private set

    /** The play position in milliseconds, moving on with the clock while playing. */
    val approximateStreamPosition: Long
        get() = positionAtStart + if (isPlaying) SystemClock.elapsedRealtime() - startedAt else 0L

    fun registerCallback(callback: Callback) {
        callbacks.addIfAbsent(callback)
    }

    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /**
     * Returns nothing and takes effect at once, while Cast's load returns a PendingResult.
     */
    fun load(request: MediaLoadRequestData) {
        mediaInfo = request.mediaInfo
        positionAtStart = request.currentTime
        startedAt = SystemClock.elapsedRealtime()
        isPlaying = request.autoplay
        sendStatus()
    }

    fun stop() {
        positionAtStart = approximateStreamPosition
        isPlaying = false
        mediaInfo = null
        sendStatus()
    }

    private fun sendStatus() {
        Handler(Looper.getMainLooper()).post { callbacks.forEach { it.onStatusUpdated() } }
    }
}
