/*
 * Builds the device picker list and reports choices through the
 * SelectDeviceDialog.OnDeviceSelected callback. The list starts with a synthetic "Current device"
 * entry, followed by the non-controller devices from the input other than this one. setDevices can
 * also pick the synthetic entry by itself, before any tap.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.SelectDeviceDialog
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.DeviceIdentifier

class DeviceAdapter(onDeviceCallback: SelectDeviceDialog.OnDeviceSelected) :
    RecyclerView.Adapter<DeviceAdapter.VH>() {
    var context: Context? = null
    private val onDevice = onDeviceCallback
    private var arrayList = listOf<DeviceConfig>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.textView3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return VH(inflater.inflate(R.layout.item_device, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = arrayList[position]
        holder.text.text = item.device_name
        holder.itemView.setOnClickListener {
            onDevice.onDeviceSelected(item)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Finds the running device by comparing each entry's device with
     * DeviceIdentifier.getDeviceIdentifier, and never lists that device. Example: input [this
     * phone as controller, a device_tv] gives two rows and waits for a tap. Input [this device as
     * device_tv] leaves only the synthetic row, so that row is chosen at once.
     */
    fun setDevices(context_: Context, arrayList: List<DeviceConfig>) {
        val list = mutableListOf<DeviceConfig>()
        list.add(
            DeviceConfig("current", "controller", "", "", "Current device")
        )
        // Remains the synthetic entry when no input entry matches this device.
        var thisDevice = list[0]
        arrayList.forEach { device ->
            Log.e("info","Device:"+device.device_name)
            if (device.device == DeviceIdentifier.getDeviceIdentifier(context_)) {
                thisDevice = device
            }
            if (device.device_type != "controller" && device.device != DeviceIdentifier.getDeviceIdentifier(
                    context_
                )
            ) {
                list.add(device)
            }
        }
        this.arrayList = list
        // Auto-selection fires before notifyDataSetChanged, so the callback runs while the screen
        // still shows the previous rows.
        if (list.size == 1 || thisDevice.device_type == "device_tv") onDevice.onDeviceSelected(
            list[0]
        )
        notifyDataSetChanged()
    }
}
