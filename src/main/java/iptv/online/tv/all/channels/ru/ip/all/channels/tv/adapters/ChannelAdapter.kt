/*
 * Shows channels in a RecyclerView and routes taps to either the premium screen, a favourite
 * toggle or playback. A channel is locked when it is premium and the app is not premium. Unlocked
 * favourite taps write to the local channel DAO. Unlocked row taps open SelectDeviceDialog. The
 * dialog's choice either starts PlayerActivity here or writes the channel to a Firebase Realtime
 * Database node for another device. setChannels fills the full list and the sorted visible list.
 * search rebuilds the visible list from that full list.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import gt0.ads.GtAd
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.Channel
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.AppDatabase
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.ChannelEntity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PlayerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PremiumActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.SelectDeviceDialog
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.MainViewModel
import java.util.HashMap
import org.koin.java.KoinJavaComponent

class ChannelAdapter(context_: Context, private val viewModel: MainViewModel) : RecyclerView.Adapter<ChannelAdapter.VH>() {
    /**
     * Assigned from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; the click handlers read it.
     */
    var context: Context? = null
    /**
     * Visible rows: the favourite-sorted list after setChannels, or the filtered result after
     * search.
     */
    private var arrayList: List<Channel> = ArrayList()
    /**
     * Full copy of the last setChannels input, kept so each search starts from every channel
     * rather than the previous filter result.
     */
    private var arrayListOrig: MutableList<Channel> = mutableListOf()
    /**
     * Sent with every play request, local or remote; stays "en" until setChannels runs.
     */
    var country: String = "en"
    val db = AppDatabase(context_)
    /**
     * Koin resolves GtAd only on the first getAd call.
     */
    private val adLazy: Lazy<GtAd> = KoinJavaComponent.inject(GtAd::class.java)
    fun getAd(): GtAd {
        return adLazy.value
    }
    var prefs: Prefs = Prefs(context_)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val channel = arrayList[position]

        // The lock test is repeated for the overlay and both click handlers, and is re-evaluated
        // at click time, not captured at bind time.
        if(channel.prem && !IPTVApp.Prem.is_())
        {
            holder.fav.setImageResource(R.drawable.ic_prem)
        }
        else
        {
            holder.fav.setImageResource(if(isItemFav(channel.url)) R.drawable.ic_fav_filled
            else R.drawable.ic_fav)
        }
        holder.overlay.visibility = if(channel.prem && !IPTVApp.Prem.is_()) View.VISIBLE else View.GONE
        holder.fav.setOnClickListener {
            if(channel.prem && !IPTVApp.Prem.is_())
            {
                if (context != null) {
                    context!!.startActivity(Intent(context,PremiumActivity::class.java))
                }
            }
            else
            {
                // A missing entity is first inserted with isFav false, so isItemFav below returns
                // false and the stored value becomes true.
                var item = db.channelDao().findByUrl(channel.url)
                if(item == null) {
                    item = ChannelEntity(channel.url, false)
                    db.channelDao().insertAll(item)
                }
                item.isFav = !isItemFav(channel.url)
                db.channelDao().updateFav(item)
                // Redraws every row but does not re-sort, so favourites only move to the top on
                // the next setChannels.
                notifyDataSetChanged()
            }

        }
        holder.text.setText(channel.name)
        holder.itemView.setOnClickListener {
            if(channel.prem && !IPTVApp.Prem.is_())
            {
                if (context != null) {
                    context!!.startActivity(Intent(context, PremiumActivity::class.java))
                }
            }
            else
            {
                // The dialog reports the chosen DeviceConfig; a device of "current" means play on
                // this device.
                SelectDeviceDialog(this.context!!, object:SelectDeviceDialog.OnDeviceSelected {
                    override fun onDeviceSelected(deviceConfig: DeviceConfig) {

                        Log.e("Info", "OnDevice selected:" + deviceConfig)
                        if (deviceConfig.device == "current") {
                            val intent = Intent(this@ChannelAdapter.context, PlayerActivity::class.java)
                            intent.putExtra("url", channel.url)
                            intent.putExtra("country", country)
                                // This adapter only ever sets playerWorking to true; while it is
                                // true, taps for the current device start nothing.
                                if (!viewModel.playerWorking) {
                                    this@ChannelAdapter.context!!.startActivity(intent)
                                    viewModel.playerWorking = true
                                }

                        }
                        else {
                            // Ask the selected remote device to play this channel
                            var map = HashMap<String, Any>()
                            map["country"] = country
                            map["channel_url"] = channel.url
                            map["millis"] = System.currentTimeMillis()
                            Log.e("Info", "DB Write start " + map["country"])
                            // setValue replaces the whole node at current_channels/<device>, so
                            // each device holds only the latest request.
                            Firebase.database.reference.child("current_channels").child(deviceConfig.device).setValue(map).addOnCompleteListener {
                                Log.e("Infop", "OnWrite Complete")
                                // The toast reflects the completion result; the failure listener
                                // only logs.
                                if (it.isSuccessful) {
                                    Toast.makeText(
                                        this@ChannelAdapter.context,
                                        "Channel playing on " + deviceConfig.device_name + "...",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@ChannelAdapter.context,
                                        "Failed to play channel on " + deviceConfig.device_name + ".",
                                        Toast.LENGTH_LONG
                                    ).show()

                                }

                            }.addOnFailureListener {
                                Log.e("IOnfo", "ONfailture" + it.message)
                            }
                        }

                    }
                }
                ).show()
            }

        }
    }

    /**
     * Runs findByUrl twice per call; a channel with no stored entity counts as not favourite.
     */
    private fun isItemFav(url: String): Boolean {
        return if(db.channelDao().findByUrl(url) == null) false
        else db.channelDao().findByUrl(url).isFav
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.channel_text)
        var fav: ImageView = itemView.findViewById(R.id.fav)
        var overlay: FrameLayout = itemView.findViewById(R.id.overlay)
    }

    /**
     * Sorting by !isItemFav puts false (favourites) first; sortedWith is stable, so [A, B(fav), C]
     * becomes [B, A, C]. The result is wrapped in an ArrayList for the cast in search.
     */
    fun setChannels(arrayList: List<Channel>, country: String) {

        this.country = country
        arrayListOrig.clear()
        for(channel in arrayList)
        {
           arrayListOrig.add(channel)
        }
        this.arrayList = arrayList
        // Favourites first
        this.arrayList = ArrayList(arrayList.sortedWith(compareBy { !isItemFav(it.url) }))
        notifyDataSetChanged()

    }

    /**
     * Filters the full list with a case-insensitive substring match; an empty query matches every
     * channel. It casts arrayList to ArrayList, which holds because setChannels stores one.
     */
    fun search(q: String) {
        (arrayList as ArrayList<Channel>).clear()

        for(channel in arrayListOrig)
        {
            Log.e("Info","arraylistNNN:" + channel.name + " | " + q)
            // Both sides are lowercased, so q "News" matches "BBC news".
            if(channel.name.lowercase().contains(q.lowercase()))
            {
                (arrayList as ArrayList<Channel>).add(channel)
            }
        }

        notifyDataSetChanged()
    }
}
