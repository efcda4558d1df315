/*
 * Receives the four actions of a channel row (open, share, favorite toggle, delete), each given
 * the bound ChannelNew.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew

interface ChannelCallback {
    fun onOpen(data: ChannelNew)
    fun onShare(data: ChannelNew)
    fun onFavorite(data: ChannelNew)
    fun onDelete(data: ChannelNew)
}
