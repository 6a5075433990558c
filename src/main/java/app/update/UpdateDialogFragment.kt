/*
 * Shows an update dialog driven by the remote config string app_update, parsed into an
 * UpdateConfig. If parsing yields null, initViews returns early, leaving config unset and both
 * buttons unwired. For a forced update, cancel finishes the activity's task and any dismissal ends
 * the process; otherwise cancel only dismisses. OK opens the store listing.
 */
package app.update

import android.app.Activity
import android.content.DialogInterface
import app.renvonia.util.openStoreListing
import app.renvonia.util.parsePair
import app.base.BaseBindingDialogFragment
import com.lordevo.barcodescanner.scannerapp.databinding.DialogUpdateBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.util.setOnSafeClickListener
import kotlin.system.exitProcess

class UpdateDialogFragment(@JvmField val activity: Activity) : BaseBindingDialogFragment<DialogUpdateBinding>() {
    lateinit var config: UpdateConfig
    override fun createBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The isInitialized check keeps a dismissal before config is set from throwing.
        if (::config.isInitialized && config.updateType == "force") exitProcess(-1)
        super.onDismiss(dialog)
    }

    override fun initViews() {
        config = RemoteConfig.getInstance().getString("app_update").parsePair() ?: return
        binding.updateCancel.setOnSafeClickListener {
            if (context != null) {
                if (config.updateType == "force") {
                    activity.finishAffinity()
                } else dismiss()
            }
            dismiss()
        }
        binding.updateOk.setOnSafeClickListener {
            context?.openStoreListing()
        }
    }

}
