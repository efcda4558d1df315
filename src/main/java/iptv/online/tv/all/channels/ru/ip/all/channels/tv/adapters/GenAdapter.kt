/*
 * Base adapter whose subclasses supply getItemViewType and binding. Holder creation maps the int
 * view type back to a GenViewType and hands it to GenViewHolderFactory, and the !! throws when
 * find returns null.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.GenViewType
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.GenViewHolderFactory

abstract class GenAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GenViewHolderFactory.createViewHolder(GenViewType.find(viewType)!!, parent)
    }
}
