/*
 * Holds a playlist's id, title and image string, with value equality.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

data class Playlist(val id: Int, val title: String, val img: String)
