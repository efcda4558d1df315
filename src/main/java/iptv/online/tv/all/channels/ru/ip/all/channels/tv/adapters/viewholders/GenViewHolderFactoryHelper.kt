/*
 * Generic RecyclerView holder that keeps a view binding and returns it cast to the subclass's
 * binding type.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

object GenViewHolderFactoryHelper {
    open class GenViewHolder<ViewBindingType : ViewBinding>(private val viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Unchecked: a binding of the wrong type fails only where a subclass reads binding.
         */
        @Suppress("UNCHECKED_CAST")
        val binding: ViewBindingType
            get() = viewBinding as ViewBindingType
    }
}
