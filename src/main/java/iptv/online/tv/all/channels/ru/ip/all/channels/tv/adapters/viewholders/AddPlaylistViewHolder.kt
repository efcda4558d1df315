/*
 * Binds one name and URL pair into an add-playlist row and hands the same pair back when the add
 * button is tapped.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders

import androidx.viewbinding.ViewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemAddPlaylistBinding

class AddPlaylistViewHolder(vb: ViewBinding) :
    GenViewHolderFactoryHelper.GenViewHolder<ItemAddPlaylistBinding>(vb) {

    fun bind(data: Pair<String, String>, onClick: (Pair<String, String>) -> Unit) {
        with(binding) {
            // The listener captures this bind's pair, so a recycled row reports its newest data.
            btnAdd.setOnClickListener { onClick(data) }
            websiteName.text = data.first
            websiteUrl.text = data.second
        }
    }
}
