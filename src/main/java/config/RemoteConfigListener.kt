package config

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of Remote Config's fetchAndActivate at start-up. It only logs the result: when the
 * fetch fails (no network, no server), the app goes on with the values it already has, else the
 * defaults.
 */
class RemoteConfigListener(private val context: Context) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.i("@@@SplashActivity-RC", "fetchAndActivate done, activated: ${task.result}")
        } else {
            Log.w("@@@SplashActivity-RC", "fetchAndActivate failed", task.exception)
        }
    }
}
