/*
 * Turns a row type into a holder around a newly inflated layout. The when covers the four types
 * with no else branch, so a new GenViewType does not compile until it gets a branch here.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt0.ads.use.NativeAdViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.AddPlaylistViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.NewChannelViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.PlaylistViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemAddPlaylistBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemChannelNewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemNativeDaBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemPlaylistBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.GenViewType

/**
 * Builds the view holder of each GenViewType for GenAdapter's lists.
 */
object GenViewHolderFactory {
    fun createViewHolder(type: GenViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            // Each layout is inflated against parent without attaching, because RecyclerView adds
            // the holder's view itself; the parent only supplies layout parameters.
            GenViewType.PLAYLIST -> PlaylistViewHolder(ItemPlaylistBinding.inflate(inflater, parent, false))
            GenViewType.CHANNEL -> NewChannelViewHolder(ItemChannelNewBinding.inflate(inflater, parent, false))
            // The ad holder takes the bare root view rather than the binding, unlike the other
            // three.
            GenViewType.NATIVE_AD -> NativeAdViewHolder(ItemNativeDaBinding.inflate(inflater, parent, false).root)
            GenViewType.ADD_PLAYLIST -> AddPlaylistViewHolder(ItemAddPlaylistBinding.inflate(inflater, parent, false))
        }
    }
}
