package app.ads.splash

import java.net.NetworkInterface
import java.net.SocketException

/**
 * True when a network interface other than loopback is up. It blocks, so the splash runs it on
 * Dispatchers.IO (StartStateCheck).
 */
fun checkConnectivity(): Boolean = try {
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback }
} catch (e: SocketException) {
    false
}
