/*
 * Shows the signed-in account's devices in a list and lets each be removed. onCreate installs an
 * inline adapter that reads the devices field, then loadDevices fetches the list for the stored
 * uid and swaps that field before asking the adapter to redraw. Any server answer to a delete is
 * followed by a fresh loadDevices, so the rows then match the server.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.LoginResult
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ActivityDevicesBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.ItemDeviceListBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the devices of the signed-in account; each can be deleted from it.
 */
class DevicesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDevicesBinding
    /**
     * One service instance serves every request of this screen and is created along with the
     * activity object.
     */
    private val iptvService = ApiClient.client.create(IPTVService::class.java)
    /**
     * Starts empty, so the adapter reports zero rows until the first answer; it is replaced whole,
     * never edited in place.
     */
    private var devices = listOf<DeviceConfig>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemDeviceListBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val device = devices[position]
                // The holder is a bare ViewHolder, so the row's views are found again with bind on
                // each bind call.
                val item = ItemDeviceListBinding.bind(holder.itemView)
                item.title.text = device.device_name
                // Only the device_tv type gets the TV icon; any other value shows the phone icon.
                item.deviceType.setImageResource(if (device.device_type == "device_tv") R.drawable.ic_tv else R.drawable.ic_phone)
                item.button.text = "Delete"
                item.button.setOnClickListener { delete(device) }
            }

            override fun getItemCount() = devices.size
        }
        loadDevices()
    }

    private fun loadDevices() {
        iptvService.getUserDevices(Prefs(this).uid).enqueue(object : Callback<List<DeviceConfig>> {
            override fun onResponse(call: Call<List<DeviceConfig>>, response: Response<List<DeviceConfig>>) {
                // An error status gives a null body, which empties the list; a network failure
                // goes to onFailure instead and keeps the current rows.
                devices = response.body() ?: listOf()
                binding.recycler.adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<List<DeviceConfig>>, t: Throwable) {
                Toast.makeText(this@DevicesActivity, "Failed to load devices", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun delete(device: DeviceConfig) {
        iptvService.deleteDevice(device.device, Prefs(this).uid).enqueue(object : Callback<LoginResult> {
            override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                if (!response.isSuccessful) {
                    Toast.makeText(this@DevicesActivity, "Failed to delete device", Toast.LENGTH_LONG).show()
                }
                // Reloads even when the server refused the delete, so the shown list matches the
                // server either way.
                loadDevices()
            }

            override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                Toast.makeText(this@DevicesActivity, "Failed to delete device", Toast.LENGTH_LONG).show()
            }
        })
    }
}
