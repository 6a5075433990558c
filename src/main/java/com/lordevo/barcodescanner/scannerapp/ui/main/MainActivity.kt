/*
 * Hosts the main screen: a ViewPager2 of four fragments (camera, RenvoNiaFragment, history,
 * settings) kept in step with a bottom navigation menu of the same order. Selecting a page checks
 * the matching menu item and stores the position in QrCodeViewModel.countLiveData. Selecting a
 * menu item jumps to the page at the same index. An adaptive bottom banner is added only when a
 * remote config flag allows it. Touches first go to the history fragment's filter menu, and back
 * press ends the whole process.
 */
package com.lordevo.barcodescanner.scannerapp.ui.main

import app.ads2.BannerAdClickListener
import app.ads2.BannerAdConfig
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseBindingActivity
import app.settings.AppSettings
import feedback.RatingDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity
import app.callbacks.ForwardingCallback
import app.consent.ConsentManager
import com.lordevo.barcodescanner.scannerapp.databinding.ActivityMainBinding
import app.renvonia.CameraFragment
import app.renvonia.FragmentPagerStateAdapter
import app.renvonia.RenvoNiaFragment
import app.renvonia.SettingsFragment
import app.history.ui.HistoryFragment
import app.renvonia.util.getClipboardText
import app.renvonia.viewmodel.QrCodeViewModel
import kotlin.system.exitProcess

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    companion object {
        /**
         * Index 0 is CameraFragment because of the add order in initViews, which onPageSelected
         * relies on for its cast.
         */
        const val INITIAL_TAB_INDEX = 0 //scan QR tab
    }

    lateinit var mViewModel: QrCodeViewModel
    lateinit var historyFragment: HistoryFragment
    /**
     * Guards onWindowFocusChanged so deviceId is read from the clipboard only on the first focus
     * change, not on every later one.
     */
    var deviceIdLoaded = false
    var deviceId = ""
    /**
     * Its order must match the navView menu order, since both listeners translate positions and
     * menu indexes directly.
     */
    var fragments = ArrayList<Fragment>()

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initViews() {
        mViewModel = ViewModelProvider(this)[QrCodeViewModel::class.java]
        // Setup ViewPager2
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This cast throws if the first fragment is ever anything but a CameraFragment.
                val cameraFragment = fragments[INITIAL_TAB_INDEX] as CameraFragment
                Log.e("@@@PPP", "OnPageSelected pos = $position")
                mViewModel.countLiveData.value = position
                // Position is used directly as a menu index, so the menu needs at least as many
                // items as pages.
                binding.navView.menu.getItem(position).isChecked = true
            }
            override fun onPageScrollStateChanged(state: Int) {
                // Every scroll-state change turns off swiping, so once paging starts, pages change
                // only through the bottom menu.
                binding.viewPager.isUserInputEnabled = false
            }
        })
        // Menu items and pager pages share the same order
        binding.navView.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.history) {
                val preferences = AppSettings.preferences
                // A missing key reads as true, so the rating dialog appears on the first history
                // tap only. The stored false stops it after that.
                if (preferences.getBoolean("first_click_history", true)) {
                    val editor = preferences.edit()
                    editor.putBoolean("first_click_history", false)
                    editor.apply()
                    RatingDialog().show(supportFragmentManager, "RatingUsDialog")
                }
            }
            val menu = binding.navView.menu
            // Finds the tapped item's menu position and shows the page with that index without
            // animation. Returning true marks the item selected.
            for (index in 0 until menu.size()) {
                if (menu.getItem(index).itemId == item.itemId) {
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
            true
        }

        historyFragment = HistoryFragment()

        // Clearing first keeps a second initViews call from appending four more fragments.
        fragments.clear()

        fragments.add(CameraFragment())
        fragments.add(RenvoNiaFragment())
        fragments += historyFragment
        fragments += SettingsFragment()

        val adapter = FragmentPagerStateAdapter(
            this, fragments
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(INITIAL_TAB_INDEX, false)
        // Only the initial page reports its menu as visible; the others start hidden.
        fragments.forEachIndexed { index, fragment ->
            fragment.setMenuVisibility(index == INITIAL_TAB_INDEX)
        }
        invalidateOptionsMenu()
    }

    fun setupBottomAd() {
        // When the remote config flag is false, no ad views are created at all.
        if (FirebaseRemoteConfig.getInstance().getBoolean("banner_ads_bottom_inhome")) {
            val bannerAdConfig = BannerAdConfig()
            val bottomAdHolder = binding.bottomAdsHolder
            bannerAdConfig.adView = AdView(this)
            val adContainer = bottomAdHolder.inflate().findViewById<FrameLayout>(R.id.adContainer)
            adContainer.addView(bannerAdConfig.adView)

            var displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                displayMetrics = resources.displayMetrics
            } else {
                windowManager.defaultDisplay?.getMetrics(displayMetrics)
            }

            // Banner width in dp: the container width, or the screen width before layout
            val density = displayMetrics.density
            var adWidthPixels = adContainer.width.toFloat()
            // Before layout the container width is 0, so the screen width is used. For example,
            // 1080 px at density 2.75 gives an adWidth of 392 dp.
            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

            bannerAdConfig.adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            bannerAdConfig.adView.setAdSize(adSize)
            bannerAdConfig.adView.loadAd(AdRequest.Builder().build())
            bannerAdConfig.adView.setOnPaidEventListener { adValue ->
                bannerAdConfig.onPaidEvent(adValue)
            }
            bannerAdConfig.adView.adListener = BannerAdClickListener()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if (ev?.action == MotionEvent.ACTION_DOWN) {

            // Let the history fragment swallow the touch if it handled it
            if (::historyFragment.isInitialized) {
                if (historyFragment.collapseFilterMenuIfExpanded()) {
                    // Returning false here means the press that collapses the filter menu is not
                    // handed to any view, so it doesn't also act on what lies underneath.
                    return false
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
    override fun handleBackPress() {
        // finishAffinity closes this task's activities and exitProcess(0) then ends the process,
        // so back never returns to an earlier screen.
        finishAffinity()
        finish()
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consent is requested on every creation. The callback and SplashActivity class are handed
        // to ConsentManager, which decides what follows.
        ConsentManager.getInstance(this).requestConsent(
            this,
            ForwardingCallback(this, 0),
            SplashActivity::class
        )
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!deviceIdLoaded) {
            deviceIdLoaded = true
            deviceId = getClipboardText(application)
        }
    }

}
