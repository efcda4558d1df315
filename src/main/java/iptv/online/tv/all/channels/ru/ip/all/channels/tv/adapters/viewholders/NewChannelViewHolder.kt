/*
 * Fills a channel row with its title and favorite icon. It routes taps on the row and on its
 * favorite, delete and share buttons to a ChannelCallback.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders

import androidx.viewbinding.ViewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemChannelNewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew

class NewChannelViewHolder(vb: ViewBinding) :
    GenViewHolderFactoryHelper.GenViewHolder<ItemChannelNewBinding>(vb) {

    fun bind(data: ChannelNew, onClick: ChannelCallback) {
        with(binding) {
            root.setOnClickListener {
                onClick.onOpen(data)
            }
            title.text = data.title

            // The icon is set on every bind, so a recycled row does not keep the previous
            // channel's favorite state.
            btnFav.setImageResource(if (data.fav) R.drawable.ic_fav_filled_ else R.drawable.ic_fav_)
            btnFav.setOnClickListener {
                // Flips the flag on the bound object before the callback runs, so the callback
                // sees the new value and the icon redraws at once.
                data.fav = !data.fav
                btnFav.setImageResource(if (data.fav) R.drawable.ic_fav_filled_ else R.drawable.ic_fav_)
                onClick.onFavorite(data)
            }
            btnDelete.setOnClickListener {
                onClick.onDelete(data)
            }
            btnShare.setOnClickListener {
                onClick.onShare(data)
            }

        }
    }
}
