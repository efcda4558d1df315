package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R

/**
 * Values the app may take from a remote configuration; with none fetched, the defaults stand.
 */
class RemoteConfig {
    // The picture of the premium offer.
    val image_2: Int = R.drawable.prem_couple
}
