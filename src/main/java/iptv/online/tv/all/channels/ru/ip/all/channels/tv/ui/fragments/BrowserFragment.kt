/*
 * Runs an in-app WebView browser that scans the text of each loaded page for playlist links
 * containing .m3u and lets the user pick one to add. When a page finishes loading, the
 * WebViewClient clears the shared link list. On Google pages it then retitles the input fields,
 * and on every page it injects a script that passes the whole document text to the
 * JavascriptInterface bridge. The bridge pairs each extracted link with the current page title and
 * appends new pairs, firing a callback that updates the found-count label on the lifecycle scope.
 * The found-playlists button opens FoundDialog over the same list and navigates to the
 * add-playlist screen with the chosen name and URL.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentBrowserBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.dialogs.FoundDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class BrowserFragment : BaseFragment() {

    private val binding by viewBinding(FragmentBrowserBinding::class.java, CreateMethod.INFLATE)

    /**
     * One instance serves both the page script and FoundDialog, so its list is the single store of
     * links found on the current page.
     */
    internal val jsInterface = JavascriptInterface()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bridge methods run on a WebView background thread, so the label update is launched on
        // lifecycleScope, which runs on the main thread.
        jsInterface.callback = {
            if (isAdded) {
                lifecycleScope.launch {
                    showFoundPlaylists(jsInterface.list)
                }
            }
        }
        setupControls()
        setupWebView()
    }

    internal fun showFoundPlaylists(list: List<Pair<String, String>>) {
        // The callback can arrive after the view is destroyed, and touching the binding then would
        // fail.
        if (view == null) return
        binding.foundLinks.text = list.size.toString()
    }

    private fun setupWebView() {
        binding.webView.let {
            it.settings.javaScriptEnabled = true
            it.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Log.e("Info", "Console message:" + consoleMessage)
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    jsInterface.currentTitle = title ?: ""
                }
            }
            // The name "AndroidInterface" must match the object the injected script calls.
            it.addJavascriptInterface(jsInterface, "AndroidInterface")
            it.loadUrl("https://www.google.com")
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false keeps every navigation inside this WebView instead of
                    // handing links to other apps.
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (isAdded && view != null) {
                        binding.etUrl.setText(url)
                    }
                    // Clearing before the callback resets the label to 0 for the new page, and the
                    // injected script below then refills the list.
                    jsInterface.list.clear()
                    jsInterface.callback()
                    // Modify the input field within the page
                    if (url?.startsWith("https://www.google.com") == true) {
                        it.evaluateJavascript(
                            """
                    var inputElements = document.getElementsByTagName('input');
                    for (var i = 0; i < inputElements.length; i++) {
                        var input = inputElements[i];
                        if (input.getAttribute('title') !== 'IPTV Playlist') {
                            input.setAttribute('title', 'IPTV Playlist');
                            input.setAttribute('placeholder', 'IPTV Playlist');
                        }
                    }
                """,
                            null
                        )
                    }
                    injectJavaScript()
                }
            }
        }
    }

    private fun setupControls() {
        binding.btnBack.setOnClickListener {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
        }
        binding.btnForward.setOnClickListener {
            if (binding.webView.canGoForward())
                binding.webView.goForward()
        }
        binding.btnReload.setOnClickListener {
            binding.webView.reload()
        }
        binding.etUrl.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                val url = binding.etUrl.text.toString()
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    binding.webView.loadUrl(if (URLUtil.isNetworkUrl(url)) url else "https://$url")
                } else {
                    binding.webView.loadUrl("https://www.google.com/search?q=${Uri.encode(url)}")
                }
                // Returning true consumes the Go or Enter action, so the keyboard does not handle
                // it again.
                true
            } else {
                false
            }
        }
        binding.btnFoundPlaylists.setOnClickListener {
            val foundDialog = FoundDialog(
                requireContext(),
                {
                    Log.e("Info", "picked:$it")
                    if (isAdded && view != null) {
                        val currentDestination =
                            findNavController().currentDestination?.id
                        // The Navigation component throws when an action is missing from the
                        // current destination, so this check stops a second tap or late pick from
                        // crashing after navigation has already left this screen.
                        if (currentDestination == R.id.browserFragment) {
                            Log.e("Info", "navigate")
                            findNavController().navigate(
                                R.id.action_browserFragment_to_addPlaylistFragment,
                                bundleOf("name" to it.first, "url" to it.second)
                            )
                        }
                    }
                },
                jsInterface.list
            )
            foundDialog.show()
        }
    }

    private fun injectJavaScript() {
        // The WebView can finish loading after the fragment has detached, so the script is skipped
        // then.
        if (!isAdded || view == null) return
        // Hands the page text to sendM3uLinks for link extraction
        binding.webView.evaluateJavascript(
            """
                console.log('Injected')
                    var plainText = document.documentElement.textContent;

                    // Send the plainText back to Android via the JavaScript interface
                    AndroidInterface.sendM3uLinks(plainText);
            """,
            null
        )
    }

    inner class JavascriptInterface {
        var currentTitle = ""
        // The bridge adds on its own thread while the UI thread clears and reads
        val list = CopyOnWriteArrayList<Pair<String, String>>()
        /**
         * The callback is a no-op until onViewCreated assigns it, so links found earlier only fill
         * the list.
         */
        var callback: () -> Unit = {}

        @android.webkit.JavascriptInterface
        fun sendM3uLinks(pageText: String) {
            // Every link gets whatever title onReceivedTitle stored last, which becomes the
            // playlist name passed to the add screen.
            extractM3uLinks(pageText).map {
                currentTitle to it
            }.forEach {
                // Pairs compare by both title and URL, so the same URL under a different title is
                // added again, and each new pair fires the callback once.
                if (!list.contains(it)) {
                    list.add(it)
                    callback()
                }
            }
        }

        private fun extractM3uLinks(text: String): List<String> {
            // The pattern takes an http, https or ftp scheme, a host with at least one dot, and a
            // path whose last character cannot be a period or comma, so punctuation after a link
            // in prose is dropped.
            val urlPattern =
                Pattern.compile("(http|ftp|https):\\/\\/([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])")

            val matcher: Matcher = urlPattern.matcher(text)

            val m3uLinks = mutableListOf<String>()

            while (matcher.find()) {
                val url = matcher.group()
                if (url.contains(".m3u") || url.contains(".m3u8")) {
                    m3uLinks.add(removeTextAfterM3uOrM3u8(url))
                }
            }

            return m3uLinks
        }

        fun removeTextAfterM3uOrM3u8(input: String): String {
            val regex = Pattern.compile("(\\.m3u8?).*")
            val matcher = regex.matcher(input)
            return matcher.replaceAll("$1")
        }
    }

}
