/*
 * Lists Playlist rows and keeps one highlighted by its id in selectedId. updateList selects the
 * first playlist. A tap in a row updates selectedId, redraws all rows so the highlight moves, then
 * forwards the playlist to onClick.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.PlaylistViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.GenViewType
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.Playlist

class PlaylistAdapter(private val onClick: (Playlist) -> Unit) : GenAdapter() {
    private val list = mutableListOf<Playlist>()
    /**
     * Holds -1 until a non-empty list arrives; an empty update keeps the previous id.
     */
    var selectedId = -1


    fun updateList(list: List<Playlist>) {
        this.list.clear()
        this.list.addAll(list)
        if (list.isNotEmpty()) {
            selectedId = list[0].id
        }
        this.notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaylistViewHolder) {
            holder.bind(list[position], selectedId) {
                selectedId = it.id
                this.notifyDataSetChanged()
                onClick.invoke(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every row has the same type, which GenAdapter turns into a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return GenViewType.PLAYLIST.type
    }

}
