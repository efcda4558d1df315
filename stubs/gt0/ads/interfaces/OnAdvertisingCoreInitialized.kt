// Stand-in for the gt0 ads library's "ad core ready" callback.
package gt0.ads.interfaces

interface OnAdvertisingCoreInitialized {
    fun onAdvertisingCoreInitialized()
}
