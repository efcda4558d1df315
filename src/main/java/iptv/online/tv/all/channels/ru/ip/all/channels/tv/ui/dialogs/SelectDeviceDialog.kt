/*
 * Lets the user pick one of their registered devices. The dialog asks the server for the devices
 * tied to the stored uid, fills a DeviceAdapter list with the answer, and passes the tapped
 * DeviceConfig out through OnDeviceSelected. The same interface serves as both the adapter's inner
 * callback and the caller's, so a tap is forwarded unchanged after the dialog closes. An
 * unsuccessful HTTP answer closes the dialog with a toast instead.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.DeviceAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.ApiClient
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.DeviceConfig
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.api.IPTVService
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.SelectDeviceDialogBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.db.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectDeviceDialog(context: Context, private var onDeviceSelectedCallback: OnDeviceSelected): Dialog(context, org.koin.android.R.style.Theme_AppCompat_Light) {

    private lateinit var binding: SelectDeviceDialogBinding
    private var iptvService: IPTVService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectDeviceDialogBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(
            ColorDrawable(context.getColor(R.color.color_bg_dialog))
        )
        setContentView(binding.root)

        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty, and rows appear only once onResponse calls setDevices.
        binding.recycler.adapter = DeviceAdapter(object: OnDeviceSelected{
            override fun onDeviceSelected(deviceConfig: DeviceConfig) {
                // The dialog closes first, and then the chosen config is passed on unchanged.
                dismiss()
                onDeviceSelectedCallback.onDeviceSelected(deviceConfig)
            }

        })

        iptvService = ApiClient.client.create(IPTVService::class.java)
        Log.e("Info", "UID: ${Prefs(context).uid}")
        // The request is keyed by the uid stored in Prefs; its answer may arrive after dismissal.
        iptvService!!.getUserDevices(Prefs(context).uid).enqueue(object: Callback<List<DeviceConfig>> {
            override fun onResponse(
                call: Call<List<DeviceConfig>>,
                response: Response<List<DeviceConfig>>
            ) {
                Log.e("Info", "resp: ${response.body()}")
                // isSuccessful is true for HTTP codes 200 to 299. Any other code, such as 404,
                // dismisses the dialog and shows the toast.
                if(response.isSuccessful) {
                    (binding.recycler.adapter as DeviceAdapter).setDevices(context, response.body()!!)
                } else {
                    dismiss()
                    Toast.makeText(context, "No devices found.", Toast.LENGTH_LONG).show()
                }
            }

            // A network or parsing failure is ignored, so the dialog stays open with an empty list
            // until the user leaves it.
            override fun onFailure(call: Call<List<DeviceConfig>>, t: Throwable) {
                return
            }

        })
    }

    /**
     * The caller implements this to receive the chosen device.
     */
    interface OnDeviceSelected{
        fun onDeviceSelected(deviceConfig: DeviceConfig)
    }

}
