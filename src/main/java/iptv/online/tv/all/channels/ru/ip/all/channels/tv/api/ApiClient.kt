/*
 * Builds one Retrofit instance with a Gson converter on first access and returns it on every later
 * access.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private var retrofit: Retrofit? = null
    /**
     * A JVM system property overrides the default; Retrofit requires the base URL to end in a
     * slash.
     */
    private val BASE_URL = System.getProperty("iptv.api.url") ?: "https://api.iptv-backend.example/"

    val client: Retrofit get() {
        if (retrofit == null) {
            retrofit = Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }
}
