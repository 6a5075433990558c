/*
 * Runs checkConnectivity on the IO dispatcher and stores its result in the shared isConnected
 * reference.
 */
package app.ads.splash

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartStateCheck(
    private val isConnected: Ref.ObjectRef<Boolean>
) {
    suspend fun check() {
        isConnected.element = withContext(Dispatchers.IO) {
            checkConnectivity()
        }
    }
}
