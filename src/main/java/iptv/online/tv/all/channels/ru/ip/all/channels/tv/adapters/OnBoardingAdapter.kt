/*
 * Supplies four fixed onboarding pages, each a Triple of title string, description string and
 * artwork drawable resource ids. The adapter draws only the artwork, into the root of
 * ItemOnboardingBinding. The caller gets the matching texts for the page on screen from
 * getCurrentTexts.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemOnboardingBinding

class OnBoardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list= mutableListOf(Triple(R.string.welcome,R.string.descr_1, R.drawable.art_1),
        Triple(R.string.title_2,R.string.descr_2,R.drawable.art_2),
        Triple(R.string.title_3,R.string.descr_3,R.drawable.art_3),
        Triple(R.string.title_4,R.string.descr_4,R.drawable.art_4))
    class OnBoardingViewHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
   return OnBoardingViewHolder(ItemOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun getItemCount(): Int {
      return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OnBoardingViewHolder) {
            holder.binding.root.setImageResource(list[position].third)
        }
    }

   /**
    * Returns the title and description ids as a pair; any position outside 0 to 3 throws
    * IndexOutOfBoundsException.
    */
   fun getCurrentTexts(position: Int): Pair<Int,Int> {
       return Pair(list[position].first,list[position].second)
   }
}
