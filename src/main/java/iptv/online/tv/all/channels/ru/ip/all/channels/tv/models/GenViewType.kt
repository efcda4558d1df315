/*
 * Maps integer codes to list item kinds.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

enum class GenViewType(val type: Int) {
    PLAYLIST(1), CHANNEL(2), NATIVE_AD(3), ADD_PLAYLIST(4);

    companion object {
        /**
         * An unknown code such as 5 yields null.
         */
        fun find(value: Int) = values().find { it.type == value }
    }
}
