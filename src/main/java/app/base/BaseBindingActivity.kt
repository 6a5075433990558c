package app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.files.FileAccessResultCallback
import app.callbacks.ForwardingCallback
import app.locale.LocaleWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.settings.AppSettings
import app.update.UpdateDialogFragment
import app.renvonia.util.parsePair
import com.lordevo.barcodescanner.scannerapp.ui.language.LanguageActivity
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import com.lordevo.barcodescanner.scannerapp.ui.splash.SplashActivity
import java.util.Locale

abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: B

    abstract fun createBinding(): B
    open fun initViews() {}
    open fun initListeners() {}
    open fun setupAds() {}

    open fun onPermissionsGranted() {}
    open fun onPermissionsDenied(permissions: Array<String>) {}

    /**
     * Keeps only MANAGE_EXTERNAL_STORAGE entries, which the runtime dialog cannot grant.
     */
    fun filterStoragePermissions(permissions: Array<out Any?>): List<Any?> {
        return permissions.filter { permission ->
            permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE
        }
    }

    fun requestPermissions(permissions: Array<out String>) {
        val missingPermissions = mutableListOf<String>()

        // MANAGE_EXTERNAL_STORAGE is no runtime permission: it is checked below on R and above,
        // and there is no such access to ask for before R.
        var grantedAll = true
        permissions.forEach { permission ->
            if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) return@forEach
            val isGranted = ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                missingPermissions.add(permission)
                grantedAll = false
            }
        }

        // On R and above with all-files access requested, both it and the runtime permissions must
        // be granted.
        val finalGrantedAll = if (SDK_INT >= Build.VERSION_CODES.R) {
            val filteredStorage = filterStoragePermissions(permissions)

            if (filteredStorage.isNotEmpty()) {
                val manageGranted = Environment.isExternalStorageManager()

                if (!manageGranted) {
                    // Targets this package's all-files settings screen first. launch throws when
                    // no activity handles that intent, and then the generic list screen is used.
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                        allFilesAccessLauncher.launch(intent)
                    } catch (_: Exception) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        allFilesAccessLauncher.launch(intent)
                    }

                    // The user answers on that screen; the access is checked again the next time
                    // it is needed, and the runtime permissions are asked for then.
                    return
                }

                manageGranted && grantedAll
            } else grantedAll
        } else grantedAll

        if (finalGrantedAll) {
            onPermissionsGranted()
        } else {
            permissionLauncher.launch(missingPermissions.toTypedArray())
        }
    }

    /**
     * Example: [CAMERA, MANAGE_EXTERNAL_STORAGE] with camera granted and all-files access on R+
     * gives 1+1 == 2, so true.
     */
    fun hasAllPermissions(permissions: Array<out String>): Boolean {
        var grantedCount = permissions
            .filter { it != Manifest.permission.MANAGE_EXTERNAL_STORAGE }
            .count { ContextCompat.checkSelfPermission(applicationContext, it) == PackageManager.PERMISSION_GRANTED }

        // Below R there is no all-files access to grant, so its entry counts as granted. A
        // duplicated entry is counted once, so that returns false.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            val isManageStorageIncluded = filterStoragePermissions(permissions).isNotEmpty()
            if (isManageStorageIncluded) {
                if (Environment.isExternalStorageManager()) {
                    grantedCount++
                }
            }
        } else if (filterStoragePermissions(permissions).isNotEmpty()) {
            grantedCount++
        }

        return grantedCount == permissions.size
    }

    /**
     * Registered in a field initializer because launchers must be registered before the activity
     * is started.
     */
    val allFilesAccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileAccessResultCallback.INSTANCE
    )

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ForwardingCallback(this, 6))

    /**
     * Binding must exist before setContentView and before initViews or initListeners read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)

        // Handle back press on API 33+ (T)
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android calls this callback only when the manifest opts in; otherwise back goes to
            // onBackPressed. Either way handleBackPress runs once.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                1000
            ) {
                handleBackPress()
            }
        }

        initViews()
        initListeners()
        setupAds()
        Log.e("@@@PPP", "current = ${javaClass.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        // No update prompt on these screens or while is_first_run is true. A missing preference
        // counts as false.
        if (this is MainActivity
            || this is SplashActivity
            || this is LanguageActivity
            || AppSettings.preferences.getBoolean("is_first_run", false)) return

        // An unparsable or missing config gives null, and nothing is shown.
        RemoteConfig.getInstance().getString("app_update")
            .parsePair()?.let { updateData ->
                if (updateData.updateType == "force") {
                    // Only a force update with code 18 or more shows the dialog, and only when it
                    // is not already open from an earlier resume.
                    if (updateData.code > 17 && supportFragmentManager.findFragmentByTag("UpdateAppDialog") == null)
                        UpdateDialogFragment(this).show(supportFragmentManager, "UpdateAppDialog")
                }
            }
    }

    /**
     * Override this method for custom back press handling
     */
    open fun handleBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    final override fun onBackPressed() {
        // Android calls this on every API while the callback path above is off
        handleBackPress()
    }

    /**
     * Runs before onCreate, so the chosen locale applies to every resource this activity loads.
     */
    final override fun attachBaseContext(newBase: Context) {
        if (AppSettings.getInstance().language != null) {
            val locale = Locale(AppSettings.getInstance().language!!)
            super.attachBaseContext(
                LocaleWrapper.wrap(newBase, locale)
            )
        } else {
            super.attachBaseContext(newBase)
        }
    }

}
