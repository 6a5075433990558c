/*
 * Turns a multi-permission result into a call to the fragment's initData when every entry is true,
 * which includes an empty map; the fragment must be a BaseBindingFragment or the cast throws.
 */
package app.adapters

import androidx.activity.result.ActivityResultCallback
import app.base.BaseBindingFragment

/**
 * The fragment's permission-request result: all granted runs initData.
 */
class PermissionResultHandler(private val fragment: Any) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(permissions: Map<String, Boolean>) {
        run {
            val self = fragment as BaseBindingFragment<*, *>

            val grantResults = permissions.values.toTypedArray()
            if (grantResults.all { it }) {
                self.initData()
            } else {
                val permissionToRequest = permissions.filterValues { !it }.keys.toTypedArray()
            }
        }
    }

}
