// Stand-in for the Cast framework's CastButtonFactory: points a media route button or menu item
// at remote playback routes (without Google Play services no cast route shows up).
package com.google.android.gms.cast.framework

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector

object CastButtonFactory {

    /**
     * Selects any remote-playback route, while Cast selects routes for the app's receiver.
     */
    private val selector: MediaRouteSelector
        get() = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()

    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {
        button.routeSelector = selector
    }

    /** The item must carry a MediaRouteActionProvider. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: Menu, menuResourceId: Int): MenuItem {
        val item = menu.findItem(menuResourceId)
            ?: throw IllegalArgumentException("No menu item with id $menuResourceId")
        val provider = MenuItemCompat.getActionProvider(item) as? MediaRouteActionProvider
            ?: throw IllegalArgumentException("Menu item $menuResourceId has no MediaRouteActionProvider")
        provider.routeSelector = selector
        return item
    }
}
