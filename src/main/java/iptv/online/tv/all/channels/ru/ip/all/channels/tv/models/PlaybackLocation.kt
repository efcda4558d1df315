/*
 * Distinguishes the two places playback can run: local or remote.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

enum class PlaybackLocation {
    LOCAL, REMOTE
}
