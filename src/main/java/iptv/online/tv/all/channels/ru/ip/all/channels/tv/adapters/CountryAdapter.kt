/*
 * Lists playlists, each with its country name, a FlagKit flag and a radio button. Tapping a row
 * adds the playlist to `selected` or removes it. The radio state is recomputed from `selected` on
 * each bind.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.murgupluoglu.flagkit.FlagKit
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist

class CountryAdapter : RecyclerView.Adapter<CountryAdapter.VH>() {
    var context: Context? = null
    private var arrayList = listOf<IPTVPlaylist>()
    /**
     * Public selection list; contains and remove compare entries with IPTVPlaylist's equals.
     */
    var selected = ArrayList<IPTVPlaylist>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = arrayList[position]
        holder.text.setText(item.country)

       // onCreateViewHolder has already set context before any bind, so the `!!` holds here; the
       // flag is resolved from country_code.
       holder.flag.setImageResource(FlagKit.getResId(context!!,item.country_code))

         // The radio state comes from `selected` on every bind, so recycled views never keep a
         // stale check.
         holder.radio.setChecked(selected.contains(item))

        holder.itemView.setOnClickListener {
            if(!selected.contains(item))
            {
                selected.add(item)
            }
            else
            {
                selected.remove(item)
            }
            // Rebinds all rows so every radio reflects the updated selection.
            notifyDataSetChanged()
        }



    }



    override fun getItemCount(): Int {
        return arrayList.size
    }


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.textView3)
        var flag: ImageView = itemView.findViewById(R.id.flag)
        var radio: RadioButton = itemView.findViewById(R.id.radio)
    }

    /**
     * Does not clear `selected`, so selections made in an earlier list remain.
     */
    fun setPlaylists(arrayList: List<IPTVPlaylist>) {
        this.arrayList = arrayList
        notifyDataSetChanged()
    }
}
