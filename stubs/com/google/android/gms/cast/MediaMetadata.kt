// Stand-in for the Cast framework's MediaMetadata: a media type and named strings.
package com.google.android.gms.cast

class MediaMetadata(val mediaType: Int) {
    private val strings = mutableMapOf<String, String>()

    fun putString(key: String, value: String) {
        strings[key] = value
    }

    fun getString(key: String): String? = strings[key]

    companion object {
        /**
         * A plain "title" key, unlike Cast's namespaced title key.
         */
        const val KEY_TITLE = "title"
    }
}
