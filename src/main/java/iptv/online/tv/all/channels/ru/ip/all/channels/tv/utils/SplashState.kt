package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

/**
 * Where SplashActivity goes once the account and device checks have answered.
 */
enum class SplashState {
    /**
     * A when used as an expression over these must handle all three.
     */
    GO_HOME, GO_LOGIN, GO_CONFIG
}
