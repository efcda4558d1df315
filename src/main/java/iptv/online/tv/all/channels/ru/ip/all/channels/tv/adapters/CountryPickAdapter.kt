/*
 * Shows a list of IPTVPlaylist entries as country rows, each with the country name and a flag
 * image looked up by its country code. The tapped entry is published through selectedCountry for
 * observers. setPlaylists replaces the whole list and redraws every row.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.murgupluoglu.flagkit.FlagKit
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist

class CountryPickAdapter : RecyclerView.Adapter<CountryPickAdapter.VH>() {
    /**
     * Set from the parent in onCreateViewHolder. Binding reads it with !!, which holds because
     * RecyclerView creates a holder before binding it.
     */
    var context: Context? = null
    var selectedCountry = MutableLiveData<IPTVPlaylist>()
    private var arrayList = listOf<IPTVPlaylist>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.textView3)
        var flag: ImageView = itemView.findViewById(R.id.flag)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context=parent.context
        val inflater = LayoutInflater.from(parent.context)
        return VH(inflater.inflate(R.layout.item_country_pick, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = arrayList[position]
        holder.text.text = item.country
        holder.flag.setImageResource(FlagKit.getResId(context!!,item.country_code))
        holder.itemView.setOnClickListener {
            // LiveData value must be set on the main thread, which is where click listeners run.
            // Tapping the same row twice emits the same item again.
            selectedCountry.value = item
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun setPlaylists(arrayList: List<IPTVPlaylist>) {
        this.arrayList = arrayList
        notifyDataSetChanged()
    }
}
