/*
 * Lists found playlist entries, each a pair of strings, in a dialog. Tapping an entry hands its
 * pair to the caller's onClick and closes the dialog, while the close button closes it without a
 * choice.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.AddPlaylistAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.DialogFoundBinding

class FoundDialog(
    private val context: Context, private val onClick: (Pair<String, String>) -> Unit, private val items: List<Pair<String, String>>
) : Dialog(
    context, org.koin.android.R.style.AlertDialog_AppCompat_Light
) {

    private lateinit var binding: DialogFoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFoundBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The leading 66 in this ARGB colour makes the backdrop partly transparent.
        window?.decorView?.background = ColorDrawable(Color.parseColor("#66EAE1DF"))
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.recyclerUrls.layoutManager = LinearLayoutManager(context)
        val recycler = binding.recyclerUrls

        // onClick runs before dismiss, so the caller gets the chosen pair while the dialog is
        // still showing.
        val adapter = AddPlaylistAdapter { url ->
            onClick(url)
            dismiss()
        }
        adapter.updateList(items)
        recycler.adapter = adapter

    }

}
