// Stand-in for the gt0 ads library's native ad list item: the ad frame is left empty.
package gt0.ads.use

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt0.ads.NativeAdConfigurationConfig
import gt0.ads.R

class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The unit id last bound to this slot. */
    var unitId: String? = null
        private set

    fun bindAd(id: String, config: NativeAdConfigurationConfig) {
        unitId = id
        val frame = itemView.findViewById<View>(R.id.nativeAdHolder) ?: itemView
        (frame as? ViewGroup)?.removeAllViews()
    }
}
