/*
 * Second setup step: loads playlists through DeviceConfigStep2ViewModel and shows them in a
 * CountryAdapter list. On next, it joins the country codes of the selected entries into one
 * comma-separated string. That string goes to LoginActivity together with the device_type received
 * from step 1. A null playlist result counts as a failed fetch and closes the screen.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.setup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.CountryAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVPlaylist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityDeviceConfigStep2Binding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.LoginActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.DeviceConfigStep2ViewModel

class DeviceConfigStep2 : AppCompatActivity() {

    private lateinit var binding: ActivityDeviceConfigStep2Binding
    private lateinit var viewModel: DeviceConfigStep2ViewModel

    private lateinit var adapter: CountryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceConfigStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[DeviceConfigStep2ViewModel::class.java]

        adapter = CountryAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // A null value means the fetch failed: the user sees a toast and the screen closes; any
        // other value replaces the adapter's list.
        viewModel.playLists.observe(this) {
            if(it == null){
                Toast.makeText(this, "Failed to fetch playlists. Please try again later", Toast.LENGTH_LONG).show()
                finish()
            }
            else adapter.setPlaylists(it)
        }
        viewModel.getPlaylists()

        binding.next.setOnClickListener {
            // Navigation is blocked until at least one playlist is selected, so "countries" is
            // never built from an empty selection.
            if(adapter.selected.isEmpty()) {
                Toast.makeText(this, "Select at least one country", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            Log.e("Info", "OnClick")
            var str = ""
            // A comma is added only once str already holds text; selections with codes "ru" and
            // "ua" give "ru,ua".
            adapter.selected.forEach { s: IPTVPlaylist -> str += (if(str != "") "," else "")+s.country_code }



            val intent = Intent(this, LoginActivity::class.java);
            // getIntent() is this activity's launch intent, not the new one being built; if the
            // extra was absent, null is forwarded.
            intent.putExtra("device_type", getIntent().getStringExtra("device_type"));
            intent.putExtra("countries", str);

            startActivity(intent)
            finish()
        }
    }


}
