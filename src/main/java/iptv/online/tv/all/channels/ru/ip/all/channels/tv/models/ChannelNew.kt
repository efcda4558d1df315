/*
 * Holds one channel with its stream URL; its playlist id and favourite flag can be changed in
 * place.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

data class ChannelNew(val id: Int,
                      val title: String,
                      var playlistId: Int,
                      var fav: Boolean,
                      val url: String)
