/*
 * Extends the cast library's full-screen controller so its options menu carries a media route
 * button.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils

import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R

/** The full-screen cast controller, with a cast button in its menu. */
class CastExpandedControllerActivity : ExpandedControllerActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // Hooks the route chooser onto the menu item just inflated; that item must exist in
        // expanded_controller.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }
}
