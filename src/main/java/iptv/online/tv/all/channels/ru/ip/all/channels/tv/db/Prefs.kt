/*
 * Keeps favourite urls, a uid and an email in the private SharedPreferences file "PREFS".
 * Favourites are one space-separated string under "favs", which getFavs reads and which addToFav
 * and removeFromFav rewrite whole. Writes use apply, so they are saved asynchronously, while reads
 * in the same process see them at once.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.db

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class Prefs(context: Context) {

    var sharedPreferences: SharedPreferences = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)

    fun addToFav(url: String) {
        val edit = sharedPreferences.edit()
        var favs = getFavs()
        // Favourites are one space-separated string; a url already in it is not added again.
        if (url in favs.split(" ")) return
        // The stored string starts empty, so the first add leaves a leading space: "" becomes "
        // a", then " a b".
        favs = "$favs $url"
        edit.putString("favs", favs)
        edit.apply()
    }

    fun removeFromFav(url: String){
        val edit = sharedPreferences.edit()
        // Only whole entries equal to url are removed, so " a/1 a/10" becomes " a/10".
        val favs = getFavs().split(" ").filter { it != url }.joinToString(" ")
        edit.putString("favs", favs)
        edit.apply()
    }

    fun getFavs(): String {
        Log.e("Info", "FAVS:"+sharedPreferences.getString("favs", ""))
        // The default "" makes a missing key read as no favourites.
        return sharedPreferences.getString("favs", "")!!
    }

    fun isFaved(url: String): Boolean{
        return false
    }

    /**
     * Reads "" when no uid has been stored, and setting it writes through apply.
     */
    var uid: String
        get() = sharedPreferences.getString("uid", "").toString()
        set(uid) {
            var edit = sharedPreferences.edit()
            edit.putString("uid", uid)
            edit.apply()
        }

    /**
     * Stores its value the same way as uid, under the key "email".
     */
    var email: String
        get() = sharedPreferences.getString("email", "").toString()
        set(email) {
            var edit = sharedPreferences.edit()
            edit.putString("email", email)
            edit.apply()
        }
}
