/*
 * Shows one playlist card with its title and a Glide-loaded preview, outlines it when its id
 * equals selectedId, and forwards taps.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemPlaylistBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.Playlist

class PlaylistViewHolder(vb: ViewBinding) :
    GenViewHolderFactoryHelper.GenViewHolder<ItemPlaylistBinding>(vb) {

    fun bind(data: Playlist, selectedId: Int, onClick: (Playlist) -> Unit) {
        with(binding) {
            root.setOnClickListener { onClick(data) }
            // The stroke is reset to 0 for unselected rows so recycled cards lose an old outline;
            // with selectedId 3, only the card with id 3 gets width 6.
            cardView2.strokeWidth = if (selectedId == data.id) 6 else 0
            title.text = data.title

            Glide.with(this.root.context)
                .load(data.img)
                .into(preview)

            // id -200 marks the "add playlist" entry: show the add icon instead of play
            icAdd.visibility = if (data.id == -200) View.VISIBLE else View.GONE
            icPlay.visibility = if (data.id == -200) View.GONE else View.VISIBLE
        }

    }
}
