package actions

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import android.view.View
import com.lordevo.barcodescanner.scannerapp.ui.history.detail.HistoryItemActionButton

/**
 * Joins the scanned Wi-Fi network: WEP when the code says so, else WPA with a password and open
 * without one. From Android 11 the system asks the user to save it; before Android 10 the app adds
 * and enables it itself. Where neither can be done (Android 10, a WEP network on 11 and later, a
 * password the system refuses), the Wi-Fi settings open instead.
 */
class ConnectListener(private val frag: HistoryItemActionButton) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = frag.scanResult ?: return
        val ssid = result.wifiSsid.orEmpty()
        val password = result.wifiPass.orEmpty()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val suggestion = try {
                when {
                    result.wifiEncrypt == "WEP" -> null
                    password.isEmpty() -> WifiNetworkSuggestion.Builder().setSsid(ssid).build()
                    else -> WifiNetworkSuggestion.Builder().setSsid(ssid).setWpa2Passphrase(password).build()
                }
            } catch (e: IllegalArgumentException) {
                null
            }
            if (suggestion != null) {
                frag.launch(
                    Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                        .putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, arrayListOf(suggestion))
                )
                return
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && addNetwork(ssid, password, result.wifiEncrypt)) {
            return
        }
        frag.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /** Android 9 and earlier: saves the network and connects to it; false when the system refuses. */
    @Suppress("DEPRECATION")
    private fun addNetwork(ssid: String, password: String, encryption: String?): Boolean {
        val config = WifiConfiguration()
        config.SSID = "\"" + ssid + "\""
        when {
            encryption == "WEP" -> {
                config.wepKeys[0] = "\"" + password + "\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
            }
            password.isEmpty() -> config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            else -> config.preSharedKey = "\"" + password + "\""
        }
        val wifi = frag.requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val networkId = wifi.addNetwork(config)
        return networkId != -1 && wifi.enableNetwork(networkId, true)
    }
}
