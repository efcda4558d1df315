/*
 * Pairs a channel title with its URL, with no id or playlist.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

data class RawChannel(val title: String, val url: String)
