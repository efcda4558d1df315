// Stand-in for FlagKit: no flag art is available, so every country gets the same placeholder flag.
package com.murgupluoglu.flagkit

import android.content.Context

object FlagKit {
    @JvmStatic
    fun getResId(context: Context, countryCode: String): Int = R.drawable.flag_placeholder
}
