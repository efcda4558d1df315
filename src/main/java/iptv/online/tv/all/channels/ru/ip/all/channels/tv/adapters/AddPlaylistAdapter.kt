/*
 * Shows a replaceable list of string pairs as rows of one view type. updateList swaps in the new
 * entries and redraws everything, and binding hands the pair at the row's position, with the
 * shared onClick, to an AddPlaylistViewHolder.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.AddPlaylistViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.GenViewType

/**
 * Lists found playlists as (title, url) pairs; the add button hands the pair to onClick.
 */
class AddPlaylistAdapter(private val onClick: (Pair<String, String>) -> Unit) : GenAdapter() {
    private val list = mutableListOf<Pair<String, String>>()

    /**
     * Copies the entries into the adapter's own list; an empty list leaves no rows.
     */
    fun updateList(list: List<Pair<String, String>>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddPlaylistViewHolder) {
            holder.bind(list[position], onClick)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return GenViewType.ADD_PLAYLIST.type
    }
}
