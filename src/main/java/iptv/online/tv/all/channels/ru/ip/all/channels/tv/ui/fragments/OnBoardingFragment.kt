/*
 * Runs a paged onboarding walkthrough whose title and subtitle follow the pager, and loads a frame
 * ad into its holder view. The Next button steps through the adapter's pages. On the last page it
 * records onboarding as finished and goes to the home screen when isPremium() is true, otherwise
 * to the premium offer screen.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.adapters.OnBoardingAdapter
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentOnBoardingBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences

import kotlinx.coroutines.launch

class OnBoardingFragment : BaseFragment() {
    private val binding by viewBinding<FragmentOnBoardingBinding>(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupControls()

        // Runs in a coroutine tied to the fragment's lifecycle, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            getAd().showFrameAd(requireActivity(), binding.nativeAdHolder)
        }
    }

    private fun setupControls() {
        binding.next.setOnClickListener {
            // Advances while the current page is before the last. With 3 pages, items 0 and 1 move
            // forward and item 2 finishes. With no adapter the count is taken as 0, so any press
            // finishes.
            if ((binding.viewPager2.adapter?.itemCount ?: 0) - 1 > binding.viewPager2.currentItem) {
                binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
            } else {
                // Saved before navigating, on either route.
                Preferences(requireContext()).setOnBoarded(true)
                if(DB(requireContext()).isPremium())
                    findNavController().navigate(R.id.action_onBoardingFragment_to_homeFragment)
                else
                    findNavController().navigate(R.id.action_onBoardingFragment_to_onBoardingPremiumFragment)
            }
        }
    }

    private fun setupViewPager() {
        val adapter = OnBoardingAdapter()
        binding.viewPager2.adapter = adapter

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll frame, and position is the page at the left of the visible
                // area, so the pair shown is refreshed repeatedly for that page.
                val texts = adapter.getCurrentTexts(position)
                binding.title.setText(texts.first)
                binding.subText.setText(texts.second)
            }
        })
    }
}
