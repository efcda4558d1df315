/*
 * Collects a playlist title, an optional preview image and either a web URL or a local M3U file,
 * then passes them to the repository and navigates to the home screen. The view starts in web mode
 * and prefills its fields from the "name" and "url" arguments, and a checkbox switches between the
 * URL field and the file picker. Two content pickers copy the chosen image and playlist into the
 * app cache and store their absolute paths in selectedImage and selectedPlaylist. The next button
 * reads these paths and the text fields inside the callback given to showInterstitial, so their
 * values are taken at that moment.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentAddPlaylistBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.repo.IPTVRepository

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class AddPlaylistFragment : BaseFragment() {

    /**
     * The binding is inflated by the delegate, and onCreateView only returns its root.
     */
    private val binding: FragmentAddPlaylistBinding by viewBinding(CreateMethod.INFLATE)

    private val repo: IPTVRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupControls()
        binding.textView16.setText(R.string.url_file)
        binding.inputPlaylist.visibility = View.VISIBLE
        binding.btnPickFile.visibility = View.GONE
        // getString(key, "") yields "" for a missing key, but with no arguments bundle at all the
        // comparison is null != "", so setText receives null.
        if (arguments?.getString("name", "") != "") binding.inputTitle.setText(
            arguments?.getString("name", "")
        )
        if (arguments?.getString("url", "") != "") binding.inputPlaylist.setText(
            arguments?.getString("url", "")
        )
        // Launched in lifecycleScope, so the ad call is cancelled along with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            getAd().showFrameAd(requireActivity(), binding.nativeAdHolder)
        }
    }

    private fun setupControls() {
        binding.next.setOnClickListener {
            lifecycleScope.launch {
                getAd().showInterstitial(requireActivity()) {
                    lifecycleScope.launch {
                        var title = binding.inputTitle.text.toString()
                        val url = binding.inputPlaylist.text.toString()

                        // Only an empty title falls back to the default name; a title of spaces is
                        // kept.
                        if (title.isEmpty()) {
                            title = getString(R.string.playlist)
                        }
                        // Both URL checks apply only when the web option is checked. In file mode
                        // a cached path must be in selectedPlaylist.
                        if (url.isBlank() && binding.playlistFromWeb.isChecked) {
                            binding.inputPlaylist.error =
                                getString(R.string.please_enter_playlist_m3u8_file_url)
                            return@launch
                        }
                        if (!Patterns.WEB_URL.matcher(url)
                                .matches() && binding.playlistFromWeb.isChecked
                        ) {
                            binding.inputPlaylist.error = getString(R.string.please_enter_url)
                            return@launch
                        }
                        // isNullOrEmpty also catches the null that copyM3U8FileToCache returns
                        // when the copy fails.
                        if (selectedPlaylist.isNullOrEmpty() && !binding.playlistFromWeb.isChecked) {
                            binding.btnPickFile.error = getString(R.string.select_file)
                            return@launch
                        }
                        Log.e("info", "Playlist local create:${selectedPlaylist}")

                        // In file mode this is the cached absolute path, which the check above
                        // guarantees is non-empty. The last argument is true exactly when the
                        // source is a local file.
                        val playlist =
                            if (binding.playlistFromWeb.isChecked) url else selectedPlaylist
                        repo.createPlaylist(
                            playlist.toString(),
                            title,
                            selectedImage,
                            !binding.playlistFromWeb.isChecked
                        )
                        Toast.makeText(
                            requireContext(), getString(R.string.adding_it_can_take_some_time),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The one-second pause lets the toast show before navigation replaces this
                        // screen.
                        delay(1000)
                        findNavController().navigate(R.id.homeFragment)
                    }
                }
            }
        }
        binding.btnAddPreview.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        binding.btnPickFile.setOnClickListener {
            pickPlaylistLauncher.launch("audio/x-mpegurl")
        }
        // Checkbox button listener
        binding.playlistFromWeb.setOnCheckedChangeListener { _, isChecked ->
            binding.textView16.setText(if (isChecked) R.string.url_file else R.string.file)
            // The unchecked state shows the picker and hides the URL field. The initial state set
            // in onViewCreated matches the checked case.
            binding.inputPlaylist.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.btnPickFile.visibility =
                if (isChecked) View.GONE else View.VISIBLE
        }
    }

    /**
     * Stays "" when no image is picked or when saving the image throws IOException.
     */
    var selectedImage = ""
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // Each pick writes a new timestamped cache file. Earlier files are not deleted.
                selectedImage = saveImageToCache(uri)
                Glide.with(requireActivity()).load(selectedImage).centerCrop()
                    .into(binding.previewImg)
            }
        }

    /**
     * "" before any pick and null after a failed copy. Both are rejected by the file-mode check.
     */
    var selectedPlaylist: String? = ""
    internal fun queryName(resolver: ContentResolver, uri: Uri): String? {
        // Reads DISPLAY_NAME from the first row of the provider's cursor and closes the cursor
        // before returning. The !! throws if the provider returns no cursor.
        val returnCursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    private val pickPlaylistLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                Log.e("Info", "URi:${uri}")
                lifecycleScope.launch {
                    // The picker button's label shows the file's display name from the provider.
                    binding.btnPickFile.text = queryName(requireActivity().contentResolver, uri)
                    // The copy finishes before the log line, so the log shows the path or null.
                    selectedPlaylist = copyM3U8FileToCache(uri)
                    Log.e(
                        "info",
                        "Playlist local:${selectedPlaylist}"
                    )
                }
            }
        }

    /**
     * Decodes the image as an ARGB_8888 bitmap and re-encodes it as JPEG at quality 90 into a new
     * cache file named with the current millisecond time. If decoding yields null, the file is
     * still created empty and its path is returned.
     */
    private fun saveImageToCache(uri: Uri): String {
        val context = requireContext()
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()

            val cacheDir = context.cacheDir
            val imageFile = File(cacheDir, "image_cache_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(imageFile)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
            outputStream.close()

            imageFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    fun copyM3U8FileToCache(uri: Uri): String? {
        val cacheDir = requireActivity().cacheDir
        // File(it).name keeps only the final component, so a segment of "docs/list.m3u" becomes
        // "list.m3u". A null segment returns null.
        val fileName = uri.lastPathSegment?.let { File(it).name } ?: return null
        val outputFile = File(cacheDir, fileName)
        // Rejects any target that does not resolve directly inside cacheDir. For example, a name
        // of ".." resolves to the cache's parent, so its parent is not cacheDir and the method
        // returns null.
        if (outputFile.canonicalFile.parentFile != cacheDir.canonicalFile) return null
        // A null stream returns before any file is created.
        val inputStream = requireActivity().contentResolver.openInputStream(uri) ?: return null

        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(outputFile)
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            // The finally block still runs after this return and closes both streams.
            return outputFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream.close()
            outputStream?.close()
        }
        // Reached only after a caught exception, and a partly written file may be left in the
        // cache.
        return null
    }

}
