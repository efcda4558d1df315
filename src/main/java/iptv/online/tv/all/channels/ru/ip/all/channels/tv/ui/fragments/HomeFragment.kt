/*
 * Shows a home screen with a horizontal row of playlists above a vertical, paged list of channels,
 * both filled from HomeViewModel's uiState flow. Picking a playlist or typing in the search box
 * asks the view model for channels, and each emitted state toggles loaders and messages and pushes
 * lists into the two adapters. Channel callbacks open the player (behind an interstitial on
 * alternate taps), toggle favorites, delete or share. onViewCreated must build newChannelAdapter
 * before setupLists attaches it, and the collector starts before startLoad so the first states are
 * seen.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gt0.ads.DB
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.AdHolder
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.NewChannelAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.PlaylistAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.viewholders.ChannelCallback
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentHomeBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.ChannelNew
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.HomeUiState
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.models.Playlist
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.FoundationActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.activities.PlayerActivity
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.viewmodels.HomeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {
    private val viewModel: HomeViewModel by viewModel()
    /**
     * The binding is inflated by the delegate, so onCreateView only returns its root.
     */
    private val binding: FragmentHomeBinding by viewBinding(createMethod = CreateMethod.INFLATE)
    var newChannelAdapter: NewChannelAdapter? = null
    /**
     * Starts at 1 and is incremented before the parity test, so the first open makes it 2 (even,
     * ad shown), the second 3 (direct), the third 4 (ad) and so on.
     */
    var clickCounter = 1
    /**
     * Id -200 marks the "new" entry that setupObserver appends to every playlist list; tapping it
     * opens the add-playlist screen instead of loading channels.
     */
    val adapter = PlaylistAdapter {
        if (it.id == -200) {
            findNavController().navigate(R.id.addPlaylistFragment)
        } else {
            viewModel.loadChannel(it.id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as BaseActivity
        newChannelAdapter = NewChannelAdapter(
            activity, object : ChannelCallback {
                override fun onOpen(data: ChannelNew) {
                    // Runs in the fragment's lifecycleScope, not the view's, because getAd is
                    // awaited before the player is started.
                    lifecycleScope.launch {
                        clickCounter++
                        if (clickCounter % 2 == 0) {
                            val ad = getAd()
                            // The player starts only from the callback passed to showInterstitial,
                            // so on even counts the intent is sent only if that callback runs.
                            ad.showInterstitial(requireActivity()) {

                                val intent =
                                    Intent(context, PlayerActivity::class.java)
                                intent.putExtra("url", data.url)
                                intent.putExtra("name", data.title)
                                startActivity(intent)

                            }

                        } else {

                            val intent = Intent(context, PlayerActivity::class.java)
                            intent.putExtra("url", data.url)
                            intent.putExtra("name", data.title)
                            startActivity(intent)

                        }
                    }
                }

                override fun onFavorite(data: ChannelNew) {
                    // Passes the channel's current fav value and leaves the view model to apply
                    // the change.
                    viewModel.setFavorite(data, data.fav)
                }

                override fun onDelete(data: ChannelNew) {
                    viewModel.deleteChannel(data)
                    // The row is also removed from the adapter directly, so it leaves the list
                    // without waiting for a new state.
                    newChannelAdapter?.removeItem(data)

                }

                override fun onShare(data: ChannelNew) {
                    // The link is built from this app's own package name, so it follows whatever
                    // id the build is installed under.
                    val playStoreLink =
                        "https://play.google.com/store/apps/details?id=${requireActivity().packageName}"

                    // Create an engaging share message
                    val shareText =
                        "📺🔥 Love watching your favorite shows and sports? Check out this awesome IPTV Player app!" +
                                " 🎉📱 Enjoy a vast playlist of top channels like never before. 🌟 Get it now:" +
                                " $playStoreLink\n🔗 Channel URL: ${data.url}\n📺 Channel: ${data.title}"


                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                    }

                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                }
            }
        )
        // Order matters: setupLists attaches newChannelAdapter, which was only just created above,
        // and setupObserver is last among the list setup calls because it starts loading.
        setupControls()
        setupLists()
        setupObserver()
        setupSearch()
    }

    private fun setupSearch() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including one that clears the box, and scopes the query
                // to the playlist the adapter has selected.
                viewModel.search(adapter.selectedId, binding.inputSearch.text.toString())
            }

        })
    }

    /**
     * Set to true when a page is requested and reset only by the delayed post, so scroll events
     * during the next 3000 ms cannot request another page.
     */
    private var isLoading = false
    private fun setupLists() {
        // With its own scrolling off, the channel list scrolls as part of the NestedScrollView, so
        // paging is detected from that view's scroll position.
        binding.channelsRecycler.isNestedScrollingEnabled = false
        binding.recyclerPlaylists.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recyclerPlaylists.adapter = adapter

        binding.channelsRecycler.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.channelsRecycler.adapter = newChannelAdapter
        binding.nested.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val verticalScrollRange = binding.channelsRecycler.computeVerticalScrollRange()
            // Treats the user as at the bottom once the scroll offset plus the visible height
            // reaches the list's total height, for example 1500 + 900 >= 2400.
            if (scrollY + binding.nested.height >= verticalScrollRange) {
                if (!isLoading) {
                    val lastPos = (binding.channelsRecycler.layoutManager as LinearLayoutManager?)
                        ?.findLastCompletelyVisibleItemPosition() ?: return@setOnScrollChangeListener
                    // Loads more only when the last fully visible row is the last item; with 20
                    // items in currentList that means lastPos == 19.
                    if (lastPos == (newChannelAdapter?.currentList?.size ?: 0) - 1) {
                        // Block further loads until the delay below has passed
                        isLoading = true
                        newChannelAdapter?.loadMore(false)
                        Handler(Looper.getMainLooper()).postDelayed({
                            isLoading = false
                        }, 3000L)
                    }
                }
            }
        }


    }

    private fun setupControls() {
        binding.imageView.setOnClickListener {
            lifecycleScope.launch {
                val ad = getAd()
                ad.showInterstitial(requireActivity()) {
                    // The sidebar opens only when the host is a FoundationActivity; under any
                    // other activity the click just shows the ad.
                    val activity = requireActivity() as? FoundationActivity
                    activity?.openSidebar()
                }

            }

        }
        binding.msg.setOnClickListener {
            findNavController().navigate(R.id.browserFragment)
        }
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                if (it is HomeUiState.ChannelsSuccess) {
                    // A channel result hides only the channel loader; the playlist loader is left
                    // to the playlist states.
                    binding.loaderChannels.visibility = View.GONE
                    binding.msg.visibility =
                        if (it.channels.isEmpty()) View.VISIBLE
                        else View.GONE

                    if (it.channels.isEmpty()) {
                        binding.msg.text = getString(R.string.playlist_is_empty)
                        newChannelAdapter?.updateList(listOf(), it.fromSearch)
                        // Forces a full redraw after the list is emptied, so rows from the
                        // previous playlist or search do not remain on screen.
                        newChannelAdapter?.notifyDataSetChanged()
                    } else {
                        // Insert an ad at position 1 for non-premium users
                        val mutableItems: MutableList<Any> = it.channels.toMutableList<Any>()
                        val isPremium = DB(requireContext()).isPremium()
                        // Index 1 is valid even for a single channel, because add at index size
                        // appends, so the ad always follows the first channel.
                        if (!isPremium) mutableItems.add(1, AdHolder())
                        // fromSearch is passed through so the adapter can treat search results
                        // apart from a normal playlist load.
                        newChannelAdapter?.updateList(mutableItems, it.fromSearch)
                    }

                } else if (it is HomeUiState.Error) {
                    binding.loaderChannels.visibility = View.GONE
                    // An error hides both loaders and shows the error text in the same view used
                    // for the empty-playlist message.
                    binding.loaderPlaylist.visibility = View.GONE
                    binding.msg.visibility = View.VISIBLE
                    binding.msg.text = it.error
                } else if (it is HomeUiState.Loading) {
                    binding.loaderChannels.visibility = View.VISIBLE
                    // The playlist loader is shown only while playlists have not yet loaded, so
                    // later channel loads do not flash it again.
                    if (!it.playlistLoaded) binding.loaderPlaylist.visibility = View.VISIBLE
                } else if (it is HomeUiState.PlaylistSuccess) {
                    binding.loaderPlaylist.visibility = View.GONE
                    val playlists = it.playlists.toMutableList()
                    // The entry with id -200 is added after the real playlists, so it always sits
                    // at the end of the row, including when there are none.
                    playlists.add(Playlist(img = "", id = -200,  title = requireActivity().getString(R.string.new_)))
                    adapter.updateList(
                        playlists
                    )
                    // The check uses the list from the state, not the copy with the extra entry,
                    // so the title and row are hidden when no real playlists exist.
                    if (it.playlists.isEmpty()) {
                        binding.textView12.visibility = View.GONE
                        binding.recyclerPlaylists.visibility = View.GONE
                    }
                }
            }
        }
        // Loading starts only after collection has begun inside the view's lifecycleScope, so the
        // first states reach this collector.
        viewModel.startLoad()
    }
}
