// Stand-in for the Cast framework's MediaLoadRequestData: a request to load media on a cast device.
package com.google.android.gms.cast

class MediaLoadRequestData private constructor(
    val mediaInfo: MediaInfo?,
    val autoplay: Boolean,
    val currentTime: Long
) {
    class Builder {
        private var mediaInfo: MediaInfo? = null
        private var autoplay = true
        private var currentTime = 0L

        fun setMediaInfo(mediaInfo: MediaInfo) = apply { this.mediaInfo = mediaInfo }
        fun setAutoplay(autoplay: Boolean) = apply { this.autoplay = autoplay }
        fun setCurrentTime(currentTime: Long) = apply { this.currentTime = currentTime }
        fun build() = MediaLoadRequestData(mediaInfo, autoplay, currentTime)
    }
}
