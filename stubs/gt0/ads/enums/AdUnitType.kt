// Stand-in for the gt0 ads library's ad unit types (the ones the app asks for).
package gt0.ads.enums

enum class AdUnitType {
    OPEN, NATIVE
}
