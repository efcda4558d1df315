/*
 * Shows a mixed list of channels and ad markers in a RecyclerView, fifty items at a time.
 * updateList stores the full list and shows the first page, and loadMore appends the next page to
 * currentList. Items that are AdHolder render as native ads, and all others are cast to
 * ChannelNew. list, currentList and lastPosition must stay in step, and removeItem keeps them so.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import gt0.ads.enums.AdUnitType
import gt0.ads.use.NativeAdViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.ChannelCallback
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.NewChannelViewHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.GenViewType

class NewChannelAdapter(
    private val activity: BaseActivity,
    private val onClick: ChannelCallback
) : GenAdapter() {
    /**
     * Index in list of the next item to show. It grows by PAGE_SIZE on every load even when fewer
     * items remain, so it can exceed list.size.
     */
    private var lastPosition = 0
    private val list = mutableListOf<Any>()
    val currentList = mutableListOf<Any>()


    fun loadMore(fromSearch: Boolean) {
        // With 120 items, loads cover 0–49, then 50–99, then 100–119, leaving lastPosition at 150;
        // any call after that does nothing.
        if (lastPosition <= list.size - 1) {
            val oldSize = currentList.size
            for (position in lastPosition until lastPosition + PAGE_SIZE) {
                if (position <= list.size - 1) currentList.add(list[position])

            }
            lastPosition += PAGE_SIZE
            Log.e("info", "OLDSIZE:$oldSize FULLSIZE:${list.size}")
            try {
                // Any exception from the full refresh is printed instead of propagating to the
                // caller.
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateList(list: List<Any>, fromSearch: Boolean) {
        lastPosition = 0
        currentList.clear()
        this.list.clear()
        this.list.addAll(list)
        loadMore(fromSearch)
    }




    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewChannelViewHolder) {
            holder.bind(currentList[position] as ChannelNew, onClick)
        } else if (holder is NativeAdViewHolder) {
            // The adUnit result goes through toString on a nullable value, so a null adsUnitUtil
            // passes the text "null" as the id.
            holder.bindAd(
                id = activity.ad.adsUnitUtil?.adUnit(AdUnitType.NATIVE).toString(),
                activity.ad.adsFrameShow.nativeAdConfigurationConfig
            )
        }

    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] is AdHolder) {
            GenViewType.NATIVE_AD.type
        } else {
            GenViewType.CHANNEL.type
        }
    }


    /**
     * Notifies the removal at the item's shown index before removing it; an item not yet shown
     * gives index -1. A shown item moves lastPosition back one, as the full list shifts left.
     */
    fun removeItem(data: ChannelNew) {
        notifyItemRemoved((currentList.indexOf(data)))
        if (currentList.remove(data)) lastPosition--
        list.remove(data)
    }

    companion object {
        const val PAGE_SIZE = 50
    }


}
