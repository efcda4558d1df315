package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

/**
 * Steps of the e-mail login that LoginViewModel publishes and LoginActivity shows.
 */
enum class LoginState {
    /**
     * Ordinals follow this order, so inserting a constant shifts those after it.
     */
    STATE_IDLE,
    STATE_IN_PROGRESS,
    STATE_CODE_REQUESTED,
    STATE_CODE_RE_REQUESTED,
    STATE_INVALID_CODE,
    STATE_SUCCESS,
    STATE_ERROR
}
