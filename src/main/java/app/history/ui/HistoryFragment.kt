package app.history.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.renvonia.viewmodel.QrCodeViewModel
import app.util.ViewClickUtils
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ActivityMainBinding
import com.lordevo.barcodescanner.scannerapp.databinding.FragmentHistoryBinding
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity

/**
 * Fragment listing scan history with a search box, type filter checkboxes, a favourites toggle and
 * a delete-all action.
 */
class HistoryFragment : BaseBindingFragment() {

    var binding2: FragmentHistoryBinding? = null
    lateinit var adapter: HistoryAdapter
    /**
     * A set, so the same filter cannot be added twice; its iteration order, and so the array order
     * passed to the query, is not fixed.
     */
    var selectedFilters = HashSet<String>()
    var searchQuery = ""

    var isDrawerOpen = false
    var hasPendingRefresh = false

    companion object {
        const val defaultValue = 0

        /**
         * Does the same collapse as closeDrawerIfOpen, but without its checks, so it throws if the
         * binding is not set.
         */
        fun resetFilterViews(fragment: HistoryFragment) {fragment.getBinding().fabFilter.shrink()
            fragment.getBinding().filterType.hide()
            fragment.getBinding().deleteAll.hide()
            fragment.getBinding().favFilter.hide()
            fragment.getBinding().filterTypeText.visibility = View.GONE
            fragment.getBinding().favFilterText.visibility = View.GONE
            fragment.getBinding().deleteAllText.visibility = View.GONE
        }
    }

    /**
     * Configures the fragment after it is initially created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val myContext: Context = requireContext()
        val eListener = HistoryItemClickListener(this)
        val fListener = HistoryItemDeleteListener(this)

        // adapter is lateinit and is assigned here, before the delete-all handler below can read
        // adapter.items.
        adapter = HistoryAdapter(myContext, eListener, fListener)
        getBinding().histories.layoutManager = LinearLayoutManager(myContext)
        getBinding().histories.adapter = adapter

        setupObservers()
        initViews()
    }

    /**
     * Reloads the history each time the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        initViews()
    }

    override fun setupObservers() {
        // Needed for onCreateOptionsMenu to be called and the search view to be installed.
        setHasOptionsMenu(true)
        val viewModel = ViewModelProvider(this)[QrCodeViewModel::class.java]
        setViewModel(viewModel)

        // Start collapsed. closeDrawerIfOpen treats fabFilter.isExtended as the open state, so the
        // FAB must begin shrunk.
        getBinding().filterType.visibility = View.GONE
        getBinding().filterTypeText.visibility = View.GONE
        getBinding().deleteAll.visibility = View.GONE
        getBinding().favFilterText.visibility = View.GONE
        getBinding().favFilter.visibility = View.GONE
        getBinding().deleteAllText.visibility = View.GONE
        getBinding().fabFilter.shrink()
        getBinding().fabFilter.setOnClickListener(FilterFabClickListener(this))

        ViewClickUtils.setClickListener(getBinding().filterType,
            CloseDrawerClickListener(this)
        )
        ViewClickUtils.setClickListener(getBinding().deleteAll,
            DeleteModeToggleListener(this)
        )
        ViewClickUtils.setClickListener(getBinding().favFilter,
            FavFilterToggleListener(this)
        )

        // One listener is shared by all ten type checkboxes. It receives the button that changed.
        val drawerCheckListener = FilterCheckedChangeListener(this)
        getBinding().drawerContact.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerEmail.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerEvent.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerMap.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerPhone.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerProduct.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerSms.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerText.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerWeb.setOnCheckedChangeListener(drawerCheckListener)
        getBinding().drawerWifi.setOnCheckedChangeListener(drawerCheckListener)

        // defaultValue 0 is used as both the page index and the menu index, so the scan page must
        // be first in both. Outside MainActivity the click does nothing.
        ViewClickUtils.setClickListener(getBinding().btnHistoryScan) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                val activityMainBinding = activity.getBinding() as ActivityMainBinding
                activityMainBinding.viewPager.currentItem = defaultValue
                activityMainBinding.navView.menu.getItem(defaultValue).isChecked = true
            }
        }

        ViewClickUtils.setClickListener(getBinding().btnDeleteAllHistory) {
            // With an empty list the click does nothing and no dialog is shown.
            if (adapter.items.isNotEmpty()) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.text_delete))
                builder.setMessage(R.string.confirm_delete_all_history)
                builder.setIcon(R.drawable.ic_baseline_close_24)
                builder.setPositiveButton(
                    getString(R.string.text_delete),
                    DeleteAllConfirmListener(this)
                )
                builder.setNegativeButton(
                    getString(R.string.text_cancel),
                    CancelDialogListener
                )
                val mDialog = builder.create()
                mDialog.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Collapsing here means the fragment resumes with the filter menu closed.
        closeDrawerIfOpen()
    }

    /**
     * Collapses the filter menu; returns true if it was expanded.
     */
    fun closeDrawerIfOpen(): Boolean {
        // binding2 can be null here, and getBinding would throw, so it is checked first.
        if (binding2 != null && getBinding().fabFilter.isExtended) {
            getBinding().fabFilter.shrink()
            getBinding().filterType.hide()
            getBinding().deleteAll.hide()
            getBinding().favFilter.hide()
            getBinding().filterTypeText.visibility = View.GONE
            getBinding().favFilterText.visibility = View.GONE
            getBinding().deleteAllText.visibility = View.GONE
            return true
        }
        return false
    }


    override fun initViews() {
        // Reads the current searchQuery and selectedFilters. This runs on every search text change
        // as well as on resume.
        val liveData = (getViewModel() as QrCodeViewModel).getFilteredHistory(
            searchQuery,
            selectedFilters.toTypedArray()
        )
        // The fragment itself is the owner, so this observer stays registered until the fragment
        // is destroyed. Each call observes a new LiveData.
        liveData.observe(this, HistoryResultObserver(fragment = this))
    }

    override fun createBinding(): ViewBinding {
        val binding = FragmentHistoryBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun setBinding(binding: ViewBinding) {
        binding2 = binding as FragmentHistoryBinding
    }

    override fun getBinding(): FragmentHistoryBinding {
        // Throws if read before setBinding or while binding2 is null.
        val binding: FragmentHistoryBinding = binding2 ?: throw UninitializedPropertyAccessException("binding")
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history_fragment_menu, menu)
        val menuItem = menu.findItem(R.id.appSearchBar).actionView as SearchView
        menuItem.queryHint = getString(R.string.search)
        menuItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling. Filtering
                // already happens on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A cleared or null query becomes "", meaning no search term.
                searchQuery = newText ?: ""
                initViews()
                return true
            }
        })
    }

}
