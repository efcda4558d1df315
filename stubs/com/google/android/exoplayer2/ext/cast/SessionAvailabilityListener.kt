// Stand-in for ExoPlayer's cast extension listener: told when a cast session comes and goes.
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}
