/*
 * Loads playlists and channels from the repository in viewModelScope and emits each stage as a
 * HomeUiState. startLoad emits Loading, then the playlists, then either the first playlist's
 * channels or an empty list. loadChannel and search reload channels for a given playlist id.
 * Favourite toggling and deletion go straight to the repository and emit no new state.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.HomeUiState
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo.IPTVRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Publishes loading, playlist and channel results through a single flow; an emit waits until the
 * collector has taken the previous one, so no state is skipped.
 */
class HomeViewModel(private val repo: IPTVRepository) : ViewModel() {
    /**
     * With replay = 1 and no extra buffer, a late collector gets the latest state, but with no
     * collector emit does not suspend and only the newest state is kept.
     */
    private val _uiState = MutableSharedFlow<HomeUiState>(replay = 1)
    val uiState: SharedFlow<HomeUiState> = _uiState

     fun startLoad() {
        viewModelScope.launch {
            _uiState.emit(HomeUiState.Loading(false))
            val playlistResult = repo.getPlaylists()
            _uiState.emit(HomeUiState.PlaylistSuccess(playlistResult))
            Log.e("Info", "PlaylistResult:" + playlistResult)
            if (playlistResult.isNotEmpty()) {
                // Only the first playlist's channels load at startup: for playlists with ids 7 and
                // 3, channels load for 7.
                val channelsResult = repo.getPlaylistChannels(playlistResult.first().id)
                Log.e("Info", "ChannelsResult:" + channelsResult)
                _uiState.emit(HomeUiState.ChannelsSuccess(channelsResult, false))
            } else {
                _uiState.emit(HomeUiState.ChannelsSuccess(listOf(), false))
            }
        }
    }

     fun loadChannel(id:Int) {
        viewModelScope.launch {
            val channelsResult = repo.getPlaylistChannels(id)
            _uiState.emit(HomeUiState.ChannelsSuccess(channelsResult, false))
        }
    }

    fun setFavorite(item: ChannelNew, isFav: Boolean) {
        // The item is changed in place before being saved, so any list holding this same object
        // shows the new flag.
        item.fav = isFav
        repo.modifyItem(item)
    }

    fun deleteChannel(data: ChannelNew) {
        repo.deleteChannel(data)
    }

    fun search(playlistId: Int, q: String) {
        viewModelScope.launch {
            // A blank query such as "  " loads the full channel list without emitting Loading;
            // both branches pass true to ChannelsSuccess.
            if (q.isNotBlank()) {
                _uiState.emit(HomeUiState.Loading(true))
                val channelsResult = repo.getPlaylistChannels(playlistId, q)
                _uiState.emit(HomeUiState.ChannelsSuccess(channelsResult, true))
            } else {
                val channelsResult = repo.getPlaylistChannels(playlistId)
                _uiState.emit(HomeUiState.ChannelsSuccess(channelsResult, true))
            }

        }
    }

}
