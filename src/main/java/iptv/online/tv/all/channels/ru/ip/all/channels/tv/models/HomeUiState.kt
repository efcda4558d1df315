/*
 * Models the home view as exactly one of four states: loading, a playlist list, a channel list, or
 * error text.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.models

sealed class HomeUiState {
    data class Loading(val playlistLoaded: Boolean) : HomeUiState()
    data class PlaylistSuccess(val playlists: List<Playlist>) : HomeUiState()
    data class ChannelsSuccess(val channels : List<ChannelNew>, val fromSearch : Boolean) : HomeUiState()
    data class Error(val error : String) : HomeUiState()
}
