package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.RawChannel
import java.io.File
import java.net.URL

/**
 * Reads M3U/M3U8 playlists: each `#EXTINF` line names the channel that the next URL line plays.
 */
class ChannelParser {

    /**
     * A blocking network read; on Android's main thread it throws NetworkOnMainThreadException.
     */
    fun parseWebM3U8(url: String): List<RawChannel> = parse(URL(url).readText())

    fun parseLocalM3U8(path: String): List<RawChannel> = parse(File(path).readText())

    private fun parse(text: String): List<RawChannel> {
        val channels = mutableListOf<RawChannel>()
        var title: String? = null
        for (line in text.lines().map { it.trim() }) {
            when {
                // A second #EXTINF replaces a pending title; one the regex cannot match clears it,
                // so the next URL is skipped.
                line.startsWith("#EXTINF") -> title = titleRegex.find(line)?.groupValues?.get(1)?.trim()
                line.isEmpty() || line.startsWith("#") -> {}
                // A URL line with no pending title is dropped.
                title != null -> {
                    channels.add(RawChannel(title, line))
                    title = null
                }
            }
        }
        return channels
    }

    companion object {
        // The title follows the first comma that is not inside a quoted attribute value.
        private val titleRegex = Regex("^#EXTINF:[^,\"]*(?:\"[^\"]*\"[^,\"]*)*,(.*)$")
    }
}
