/*
 * Open base view model for fragment view models; its constructor sets a string on a new live data
 * holder.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class DashboardViewModel : ViewModel() {

    init {
        MutableLiveData<String>().apply {
            value = "This is dashboard Fragment"
        }
    }
}
