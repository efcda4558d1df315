/*
 * Wraps one mutable value of any type, null by default.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

data class AdHolder(var any: Any? = null)
