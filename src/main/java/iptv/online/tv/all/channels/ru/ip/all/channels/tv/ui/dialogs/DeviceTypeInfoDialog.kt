/*
 * Shows a full-screen, untitled information panel about one kind of device. Its text, label and
 * icon come from the type passed in: 0 gives the phone content and 1 gives the TV content.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.DeviceInfoDialogBinding

class DeviceTypeInfoDialog(context: Context, val type: Int = 0) : Dialog(context,
    org.koin.android.R.style.Theme_AppCompat_Light
) {

    private lateinit var binding: DeviceInfoDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The no-title feature has to be requested before setContentView below, because Android
        // refuses window features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#EAE1DF")))

        binding = DeviceInfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        // A type other than 0 or 1 matches no branch, so the views keep whatever the inflated
        // layout holds.
        when(type) {
            0 -> {
                binding.aboutText.text = context.getText(R.string.about_phone)
                binding.deviceType.text = context.getText(R.string.phone_type)
                binding.imageType.setImageResource(R.drawable.ic_phone)
            }
            1 -> {
                binding.aboutText.text = context.getText(R.string.about_tv)
                binding.deviceType.text = context.getText(R.string.tv_type)
                binding.imageType.setImageResource(R.drawable.ic_tv)
            }
        }

    }

}
