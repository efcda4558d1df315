/*
 * Plays an HLS stream URL passed in the launching intent, either locally through ExoPlayer in a
 * PlayerView or on a Cast device through CastPlayer. Each start or resume builds both players, and
 * the location is picked by whether a Cast session already exists. A switch goes through playOn,
 * which saves position, window and play-when-ready from the outgoing player, records the new
 * location and then lets startPlayback load the stream there. Cast session callbacks drive later
 * switches, and players are released in onStop on API 24+ or in onPause below it, matching where
 * they were created. Fullscreen mode swaps the player view's layout params and window flags, and
 * it is reapplied whenever local playback restarts.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityNewPlayerBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.PlaybackLocation
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.CastExpandedControllerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.CastPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerActivity : AppCompatActivity(), SessionAvailabilityListener {
    /**
     * Together with playbackPosition and playWhenReady, this is filled by rememberState and read
     * by the next startPlayback, so playback resumes from the same window and millisecond after a
     * switch or release.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    /**
     * Read once, on the first startPlayback, from the "url" extra; a missing extra makes the !!
     * throw there.
     */
    private lateinit var videoClipUrl: String
    private var isFullScreenMode = false
    private lateinit var defaultLayoutParams: ViewGroup.LayoutParams

    private val binding: ActivityNewPlayerBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var castContext: CastContext
    private lateinit var castButton: MediaRouteButton

    private lateinit var playerView: PlayerView
    private lateinit var fullScreenButton: ImageButton
    private var localPlayer: SimpleExoPlayer? = null
    private var playWhenReady = true
    private var remotePlayer: CastPlayer? = null
    /**
     * Null means no location is active; playOn compares against this to skip switching to the
     * location already playing.
     */
    private var currentPlayback: PlaybackLocation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained before any player exists, because initializePlayers needs it to construct the
        // CastPlayer.
        castContext = CastContext.getSharedInstance(this)
        setContentView(binding.root)

        castButton = binding.root.findViewById(R.id.cast_btn)
        // Kept visible even without discovered routes; the premium check below is what finally
        // shows or hides it.
        castButton.setAlwaysVisible(true)
        val premiumCastButton = binding.root.findViewById<ImageView>(R.id.fake_cast_btn)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, castButton)

        // May be null when the "name" extra is absent, leaving the channel label empty.
        title = intent?.getStringExtra("name")
        binding.root.findViewById<TextView>(R.id.channel_name).text = title
        binding.root.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            finish()
        }

        playerView = binding.localPlayerView
        fullScreenButton = binding.root.findViewById(R.id.exo_fullscreen_icon)
        fullScreenButton.setOnClickListener { onFullScreenToggle() }

        // Casting is a premium feature; non-premium users see a placeholder that opens the premium screen
        castButton.visibility = if (DB(this).isPremium()) View.VISIBLE else View.GONE
        premiumCastButton.visibility = if (DB(this).isPremium()) View.GONE else View.VISIBLE
        premiumCastButton.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        // On API 24+ players are built here and released in onStop, so they survive pause in
        // multi-window mode.
        if (Util.SDK_INT >= 24) {
            initializePlayers()
        }
    }

    override fun onResume() {
        super.onResume()
        // Below API 24 this always rebuilds; on 24+ it only rebuilds when onStart left no local
        // player, since onStart normally already created one.
        if (Util.SDK_INT < 24 || localPlayer == null) {
            initializePlayers()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the API < 24 creation in onResume.
        if (Util.SDK_INT < 24) {
            releasePlayers()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the API 24+ creation in onStart.
        if (Util.SDK_INT >= 24) {
            releasePlayers()
        }
    }

    override fun onCastSessionAvailable() {
        Log.e("Info", "onCastSessionAvailable")
        // playOn ignores this if REMOTE is already the current location.
        playOn(PlaybackLocation.REMOTE)
    }

    override fun onCastSessionUnavailable() {
        // Falls back to the phone when the Cast session ends, resuming from the state saved from
        // the remote player.
        playOn(PlaybackLocation.LOCAL)
    }

    private fun initializePlayers() {
        localPlayer = SimpleExoPlayer.Builder(this).build()
        playerView.player = localPlayer
        // The player's first layout params are kept so exitFullScreen can restore them after
        // enterFullScreen replaces them with MATCH_PARENT params, even across player rebuilds.
        if (!::defaultLayoutParams.isInitialized) defaultLayoutParams = playerView.layoutParams
        // A fresh CastPlayer is made on each call; this activity is registered as its listener so
        // session changes route to playOn.
        remotePlayer = CastPlayer(castContext)
        remotePlayer?.setSessionAvailabilityListener(this)
        if (remotePlayer?.isCastSessionAvailable == true) {
            playOn(PlaybackLocation.REMOTE);
        } else {
            playOn(PlaybackLocation.LOCAL);
        }
    }

    private suspend fun startPlayback() {
        if (!::videoClipUrl.isInitialized) {
            videoClipUrl = intent?.getStringExtra("url")!!
        }

        Log.e("Info", "VideoClipURL:$videoClipUrl")
        Log.e("Info", "Current playback:$currentPlayback")
        // Local path: the seek happens before prepare, and prepare is called with resetPosition
        // false, so the saved window and position survive; for example a position of 42000 ms
        // starts the stream 42 s in.
        if (currentPlayback == PlaybackLocation.LOCAL) {
            val localDataSourceFactory = DefaultDataSourceFactory(this, "exoplayer-agent")
            val uri = Uri.parse(videoClipUrl)
            val uriMediaSource = HlsMediaSource.Factory(localDataSourceFactory)
                    .createMediaSource(uri)

            localPlayer?.playWhenReady = playWhenReady
            localPlayer?.seekTo(currentWindow, playbackPosition)
            localPlayer?.prepare(uriMediaSource, false, false)
            // The screen stays on only during local playback and is cleared again in the remote
            // branch.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // Reapplies fullscreen after the player was rebuilt or switched back, keeping the icon
            // and window flags in step with isFullScreenMode.
            if (isFullScreenMode) {
                enterFullScreen()
            }
        }
        if (currentPlayback == PlaybackLocation.REMOTE) {
            val mediaMetadata = MediaMetadata(2)
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, intent?.getStringExtra("name") ?: "")
            val mediaUrl = videoClipUrl
            val mediaInfo = MediaInfo.Builder(mediaUrl)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType(MimeTypes.APPLICATION_M3U8)
                    .setMetadata(mediaMetadata)
                    .build()
            // The remote load reuses the saved state, so Cast starts at the millisecond position
            // and play/pause choice taken from the local player.
            val remoteMediaRequest = MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(playWhenReady)
                    .setCurrentTime(playbackPosition).build()
            // Open the expanded cast controller on the first status update, then stop listening
            remotePlayer?.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val intent = Intent(this@PlayerActivity, CastExpandedControllerActivity::class.java)
                    startActivity(intent)
                    // Unregistering inside the callback limits the expanded controller to opening
                    // once per load.
                    remotePlayer?.unregisterCallback(this)
                }
            })
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The callback is registered before the load so the first status update after it is
            // not missed.
            remotePlayer?.loadItem(remoteMediaRequest)
        }
    }

    private fun playOn(nextPlayback: PlaybackLocation?) {
        // Repeated requests for the same location do nothing, so the stream is not restarted.
        if (currentPlayback == nextPlayback) {
            return
        }

        when (currentPlayback) {
            PlaybackLocation.LOCAL -> {
                // A player that reached STATE_ENDED is neither saved nor stopped, so the
                // previously saved state is kept; stop(true) resets the player so it can be
                // prepared again.
                if (localPlayer?.playbackState != Player.STATE_ENDED) {
                    localPlayer?.let { rememberState(it) }
                    localPlayer?.stop(true)
                }
            }
            PlaybackLocation.REMOTE -> {
                remotePlayer?.let { rememberState(it) }
                remotePlayer?.stop()
            }
            else -> {}
        }
        // The location is recorded before launching because startPlayback branches on it; the Main
        // dispatcher runs the launched block on the UI thread after this call returns.
        currentPlayback = nextPlayback
        CoroutineScope(Dispatchers.Main).launch {
            startPlayback()
        }
    }

    private fun rememberState(player: Player) {
        // This overload takes any Player; the CastPlayer overload below copies the same three
        // fields from the cast player.
        playWhenReady = player.playWhenReady
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
    }

    private fun rememberState(player: CastPlayer) {
        playWhenReady = player.playWhenReady
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
    }

    /**
     * The remote player is always released and detached from this listener, whatever the current
     * location, and so is the local player. When the local player was the active one,
     * currentPlayback is then cleared so the next playOn is not skipped as a repeat.
     */
    private fun releasePlayers() {
        when (currentPlayback) {
            PlaybackLocation.LOCAL -> {
                localPlayer?.let { rememberState(it) }
                localPlayer?.release()
                localPlayer = null
                // Detaching the view stops it from holding the released player.
                playerView.player = null
                currentPlayback = null
            }
            PlaybackLocation.REMOTE -> {
                remotePlayer?.let { rememberState(it) }
                // In remote mode the local player is idle but still exists, so it is released as
                // well; currentPlayback stays REMOTE here.
                localPlayer?.release()
                localPlayer = null
            }
            else -> {

            }
        }
        // The listener is cleared before release so no session callback reaches this activity
        // afterwards.
        remotePlayer?.setSessionAvailabilityListener(null)
        remotePlayer?.release()
        remotePlayer = null
    }

    private fun enterFullScreen() {
        fullScreenButton.setImageDrawable(
                getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_fullscreen_exit))
        // Hides both the navigation bar and the status bar while in fullscreen.
        window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        // MATCH_PARENT params stretch the player over its parent; the originals kept in
        // defaultLayoutParams let exitFullScreen undo this.
        playerView.layoutParams =
                RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        isFullScreenMode = true
    }

    private fun exitFullScreen() {
        fullScreenButton.setImageDrawable(
                getDrawable(com.google.android.exoplayer2.ui.R.drawable.exo_controls_fullscreen_enter))
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FORCE_NOT_FULLSCREEN is added back to reverse the flag cleared on entry.
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        supportActionBar?.show()
        // Restores the params captured on the first initializePlayers, not whatever params the
        // view had just before.
        playerView.layoutParams = defaultLayoutParams
        isFullScreenMode = false
    }

    private fun onFullScreenToggle() {
        if (isFullScreenMode) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }
}
