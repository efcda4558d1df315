// Stand-in for the gt0 ads library's app-open ad: it holds its unit id and never shows an ad.
package gt0.ads.use

import android.content.Context

class AppOpenAds(val context: Context, val unitId: String)
