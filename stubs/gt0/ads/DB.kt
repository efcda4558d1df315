// Stand-in for the gt0 ads library's DB: keeps the premium flag it is given in SharedPreferences.
package gt0.ads

import android.content.Context

class DB(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("gt0_ads_db", Context.MODE_PRIVATE)

    fun isPremium(): Boolean = prefs.getBoolean(KEY_PREMIUM, false)

    fun setPremium(premium: Boolean) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply()
    }

    private companion object {
        const val KEY_PREMIUM = "premium"
    }
}
