/*
 * Shows a channel list for one country and opens the player when a channel is pushed to this
 * device through the Firebase Realtime Database. On create it asks MainViewModel for the device
 * config. That config picks the first listed country, whose playlist then fills ChannelAdapter,
 * the country label and the flag. For devices whose type is not "controller", a listener on
 * current_channels/<device> starts PlayerActivity when the stored channel changes, and
 * playerWorking (cleared in onResume) allows one launch until this screen is back in front. A
 * drawer holds contact, rating and premium items, and a popup lets the user switch country by
 * hand.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.murgupluoglu.flagkit.FlagKit

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.IPTVApp
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.ChannelAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.CountryPickAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityMainDrawerBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.PopupPlaylistsSelectBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.MainViewModel

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainDrawerBinding

    /**
     * Set by the database listener after its first callback and not cleared anywhere in this
     * class; internal so the anonymous listener can read and write it.
     */
    internal var firstValueSeen = false
    internal lateinit var viewModel: MainViewModel
    /**
     * Country code of the playlist on screen, passed to ChannelAdapter.setChannels with each list;
     * empty until the device config or the country picker sets it.
     */
    private var country = ""

    private lateinit var adapter: ChannelAdapter
    // Detaches the realtime-database listener of the last device config
    private var removeChannelListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // The premium screen is pushed on top without finishing this one, so the setup below still
        // runs and the list is ready when the user comes back.
        if(!IPTVApp.Prem.is_()) {
            startActivity(Intent(this,PremiumActivity::class.java))
        }

        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = ChannelAdapter(this,viewModel)
        binding.recycler.adapter = adapter


        // Each playlist delivery replaces the adapter's channels, sets the label and flag from the
        // playlist's own country fields and hides the progress bar, which the country picker shows
        // again while a new list loads.
        viewModel.iptvPlaylist.observe(this) {
            adapter.setChannels(it.channels,country)
            binding.countryName.text = it.country
            Log.e("Info","Flag Code:" + it.country_code + "OID: " + FlagKit.getResId(this,it.country_code))
            binding.flag.setImageResource(FlagKit.getResId(this,it.country_code))
            binding.progress.visibility = View.GONE
        }

        binding.menu.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }

        // Visibility is decided once here, so the premium item stays as it was at creation for the
        // life of this activity.
        binding.navView.menu.findItem(R.id.nav_prem).apply {
            isVisible = !IPTVApp.Prem.is_()
        }
        // Every branch returns true so the selection is always consumed; each external launch sits
        // in try/catch, so a device with no mail or store app only logs the stack trace.
        binding.navView.setNavigationItemSelectedListener {

            when (it.itemId) {

                R.id.nav_contact_us -> {
                    try {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.setData(Uri.parse("mailto:support@mail.example"))
                        startActivity(Intent.createChooser(intent, "Contact us"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.nav_feedback -> {
                    try {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.setData(Uri.parse("mailto:support@mail.example"))
                        startActivity(Intent.createChooser(intent, "Send feedback"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.nav_rate -> {

                    //rate us button

                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                R.id.nav_more_apps -> {

                    //more apps button

                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                R.id.nav_prem -> {
                    //buy premium
                    if(!IPTVApp.Prem.is_()) {
                        startActivity(Intent(this,PremiumActivity::class.java))
                    }
                }
            }

            true
        }

        // countries is a comma-separated list and only its first entry is used: "ru,ua" loads the
        // "ru" playlist. An empty string still splits into one empty element, so index 0 never
        // throws.
        viewModel.deviceConfig.observe(this) {

            viewModel.getChannels(it.countries.split(",")[0])

            country = it.countries.split(",")[0]

            // The drawer header is read with getHeaderView(0); a failed lookup is logged and does
            // not stop the listener setup below.
            try {
                binding.navView.getHeaderView(0).findViewById<TextView>(R.id.device_name).text = it.device_name
                binding.navView.getHeaderView(0).findViewById<TextView>(R.id.device_email).text = Prefs(this).email
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Devices of type "controller" get no listener, so the player is never opened from
            // here on them.
            if (it.device_type != "controller") {

                val postListener = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {

                        Log.e("Info", "OnData change: $firstValueSeen | ${viewModel.playerWorking}")
                        // The listener fires once with the stored value as soon as it is attached,
                        // so the first call only sets firstValueSeen; only later changes under this
                        // device's node open the player.
                        if (firstValueSeen) {
                            val intent = Intent(this@MainActivity, PlayerActivity::class.java)
                            // Both children go through toString on a nullable value, so a missing
                            // child is passed on as the text "null" rather than as a null extra.
                            intent.putExtra("url", dataSnapshot.child("channel_url").value.toString())
                            intent.putExtra(
                                    "country", dataSnapshot.child("country")
                                    .value
                                    .toString()
                            )
                            // Blocks a second launch while the player is already running; onResume
                            // clears the flag once this activity is back in front.
                            if (!viewModel.playerWorking) {
                                startActivity(intent)
                                viewModel.playerWorking = true
                            }
                        }
                        firstValueSeen = true
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        databaseError.toException().printStackTrace()
                    }
                }

                // The previous listener is removed before the new one is attached, so a repeated
                // config delivery leaves only one listener on this path.
                val channelRef = Firebase.database.reference.child("current_channels").child(it.device)
                removeChannelListener()
                channelRef.addValueEventListener(postListener)
                removeChannelListener = { channelRef.removeEventListener(postListener) }
            }

        }
        // Starts the whole load chain: config, then getChannels, then the iptvPlaylist observer
        // above.
        viewModel.getDeviceConfig(this)


        binding.countrySelectBtn.setOnClickListener {

            showCountrySelector(it)
        }


        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is passed on each keystroke, not just the changed part.
                adapter.search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.playerWorking = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the database listener so it cannot start PlayerActivity after this activity is
        // destroyed.
        removeChannelListener()
    }

    /**
     * The popup is as wide as the anchor button and half the screen high; focusable is true, so
     * touches outside it dismiss it.
     */
    private fun showCountrySelector(v: View) {
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val bind = PopupPlaylistsSelectBinding.inflate(inflater)
        val popupWindow = PopupWindow(
                bind.root,
                v.width,
                (resources.displayMetrics.heightPixels / 2),
                true
        )
        bind.countries.layoutManager = LinearLayoutManager(this)
        bind.countries.adapter = CountryPickAdapter()
        (bind.countries.adapter as CountryPickAdapter).selectedCountry.observe(this) {
            popupWindow.dismiss()
            adapter.setChannels(ArrayList(),"ua")
            binding.progress.visibility = View.VISIBLE
            viewModel.getChannels(it.country_code)
            country = it.country_code
            binding.countryName.text = it.country
            binding.flag.setImageResource(FlagKit.getResId(this,it.country_code))
        }
        // Once playlists arrive, the list scrolls to its last entry and, 1500 ms later, back to
        // the top.
        viewModel.getPlayLists().observe(this) { lists ->
            (bind.countries.adapter as CountryPickAdapter).setPlaylists(lists)
            val onScrollDownToUp = android.os.Handler()
            bind.countries.smoothSnapToPosition(lists.size - 1)
            onScrollDownToUp.postDelayed({
                bind.countries.smoothSnapToPosition(0)
            }, 1500)
        }
        viewModel.getPlaylists()



        // The popup's top-left corner goes at the anchor's left edge and bottom edge in screen
        // coordinates, so it opens just below the button.
        val loc = locateView(v)
        popupWindow.showAtLocation(
                binding.root,
                Gravity.TOP or Gravity.LEFT,
                loc!!.left,
                loc.bottom,
        )

        // Any touch that reaches the popup's root view dismisses it and is consumed.
        bind.root.setOnTouchListener { view, motionEvent ->
            popupWindow.dismiss()
            true
        }
    }

    /**
     * Builds the view's rectangle on screen from getLocationOnScreen plus its size: a 300x60 view
     * at (40, 200) gives left 40, top 200, right 340, bottom 260. Returns null for a null view or
     * when the lookup throws.
     */
    private fun locateView(v: View?): Rect? {
        val loc_int = IntArray(2)
        if (v == null) return null
        val location_on_screen_rect: Rect
        try {
            v.getLocationOnScreen(loc_int)
        } catch (npe: NullPointerException) {
            return null
        }
        location_on_screen_rect = Rect()
        location_on_screen_rect.left = loc_int[0]
        location_on_screen_rect.top = loc_int[1]
        location_on_screen_rect.right = location_on_screen_rect.left + v.width
        location_on_screen_rect.bottom = location_on_screen_rect.top + v.height
        return location_on_screen_rect
    }

    /**
     * Smooth-scrolls to a position and snaps it to the chosen edge, start by default, using the
     * speed worked out below.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Speed is scaled so that crossing the whole scroll range takes about one second:
                // a 5000 px range gives 0.2 ms per pixel, whatever the list length.
                val millisecondsPerPx = 1000f / this@smoothSnapToPosition.computeVerticalScrollRange()
                return  millisecondsPerPx
            }
        }
        smoothScroller.targetPosition = position
        this.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
