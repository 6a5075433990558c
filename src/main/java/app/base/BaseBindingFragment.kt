package app.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.adapters.PermissionResultHandler
import app.files.FileAccessResultCallback

/**
 * Subclasses must assign viewModel themselves before reading it, since it is lateinit and never
 * set here.
 */
abstract class BaseBindingFragment<VBinding : ViewBinding, ViewModel : DashboardViewModel> :
    Fragment() {

    companion object {
         const val FRAGMENT_REQUEST_CODE = 0
    }

    lateinit var viewModel: ViewModel

    open lateinit var binding: VBinding

    fun isBindingInitialized() = ::binding.isInitialized

    abstract fun createBinding(): VBinding
    open fun initViews() {}
    open fun initListeners() {}
    open fun setupObservers() {}
    open fun initData() {}

    /**
     * Field initializer, so it is registered before the fragment reaches CREATED, as required.
     */
    val allFilesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileAccessResultCallback.INSTANCE)

    /**
     * Same counting as the activity version. context!! throws if the fragment is not attached.
     */
    fun hasAllPermissions(permissions: Array<out String>): Boolean {
        var grantedCount = permissions
            .filter { it != Manifest.permission.MANAGE_EXTERNAL_STORAGE }
            .count {
                ContextCompat.checkSelfPermission(context!!, it) ==
                        PackageManager.PERMISSION_GRANTED
            }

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

        // Example: [CAMERA, MANAGE_EXTERNAL_STORAGE] below R, with camera granted, gives 2: there
        // is no all-files access to grant there, so its entry counts as granted.
        return grantedCount == permissions.size
    }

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
            val isGranted =ContextCompat.checkSelfPermission(context!!, permission) ==
                    PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                missingPermissions.add(permission)
                grantedAll = false
            }
        }

        // With all-files access requested on R+, both it and the runtime permissions must be
        // granted.
        val finalGrantedAll = if (SDK_INT >= Build.VERSION_CODES.R) {
            val filteredStorage = filterStoragePermissions(permissions)

            if (filteredStorage.isNotEmpty()) {
                val manageGranted = Environment.isExternalStorageManager()

                if (!manageGranted) {
                    // Package-specific settings screen first, then the generic list if launch
                    // throws for a missing activity.
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse(String.format("package:%s", context?.packageName))
                        allFilesLauncher.launch(intent)
                    } catch (_: Exception) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        allFilesLauncher.launch(intent)
                    }

                    // The user answers on that screen; the access is checked again the next time
                    // it is needed, and the runtime permissions are asked for then.
                    return
                }

                manageGranted && grantedAll
            } else grantedAll
        } else grantedAll

        // Unlike the activity, success here goes straight to initData.
        if (finalGrantedAll) {
            initData()
        } else {
            permissionLauncher.launch(missingPermissions.toTypedArray())
        }
    }

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(this))

    /**
     * The same root is returned each time, because binding lives as long as the fragment, not the
     * view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so binding exists before onCreateView returns its root.
        binding = createBinding()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observers are set up before views and listeners are initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObservers()
        initViews()
        initListeners()
    }

}
