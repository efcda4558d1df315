/*
 * Shows a splash screen that styles native ads and then decides when to leave it. Premium users
 * wait two seconds and move on. Other users get default ad units loaded from a bundled asset, the
 * ad library is initialised, and its callback shows an interstitial before navigating.
 * navigateNext chooses home or onboarding from a stored flag. The callback checks that the
 * fragment is still attached and still the splash destination, so a late callback cannot navigate
 * a second time or after the user has left.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import gt0.ads.DB

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.common.BaseFragment
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.databinding.FragmentSplashBinding
import iptv.online.tv.all.channels.ru.ip.all.channels.tv.utils.Preferences

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : BaseFragment(){
    /**
     * Inflated through the delegate with CreateMethod.INFLATE, so onCreateView only has to return
     * its root.
     */
    private val binding: FragmentSplashBinding by viewBinding(CreateMethod.INFLATE)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDelay()
    }



    private fun setupDelay() {
        // The !! throws if the font resource cannot be loaded, which stops the splash before any
        // navigation.
        val font = ResourcesCompat.getFont(
            requireContext(),
            R.font.regular
        )!!


        getAd().adsFrameShow.nativeAdConfigurationConfig.setupNativeAdConfiguration(
            font,
            "#ffffff",
            "#3F3F3F",
            "#FFDD65",
            "#000000"
        )

        lifecycleScope.launch {

            // Premium users skip all ad setup, so they get only the fixed two second delay.
            if (DB(requireContext()).isPremium()){
                delay(2000)
                navigateNext()
                return@launch
            }

            val json: String = readFromAssets("adunits.txt")
            getAd().setDefaultUnits(json)

            getAd().initGt0Ads(
                "https://ads-api.example/release/ads",
                {
                    // Waits until the fragment is resumed, so the interstitial is not shown while
                    // the screen is in the background.
                    lifecycleScope.launchWhenResumed {
                        withContext(Dispatchers.Main) {
                            getAd().showDelayedInter(requireActivity()) {
                                if (isAdded) {
                                    // Only navigate if the splash screen is still the current destination
                                    if (findNavController().currentDestination?.id == R.id.splashFragment) {
                                        navigateNext()
                                    }
                                }
                            }
                        }
                    }
                },
                DB(requireContext()).isPremium()
            )
        }

    }

    /**
     * Returns only the first line of the asset followed by a newline. An empty file gives "", and
     * so does any exception while opening or reading.
     */
    private fun readFromAssets(filename: String): String {
        try {
            val stringBuilder = StringBuilder()
            val inputStream = requireActivity().getAssets().open(filename)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))

            // Utilizando StringBuilder para concatenar la línea leída con un separador de línea.
            val line = try {
                bufferedReader.readLine()
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
            if (line == null) {
                inputStream.close()
                return ""
            }

            stringBuilder.append(line).append("\n")
            inputStream.close()
            return stringBuilder.toString()
        }catch (e:Exception){
            return ""
        }
    }

    /**
     * Both actions start from the splash destination, so this must run while the splash screen is
     * current. A true onBoarded flag leads to home; otherwise the user goes to onboarding.
     */
    fun navigateNext() {
        if (Preferences(requireContext()).onBoarded) {
            findNavController().navigate(
                R.id.action_splashFragment_to_homeFragment
            )

        } else {
            findNavController().navigate(
                R.id.action_splashFragment_to_onBoardingFragment
            )

        }
    }
}
