package app.history.ui

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.renvonia.viewmodel.QrCodeViewModel
import app.util.ViewClickUtils
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.FragmentHistoryBinding
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import model.ScanResult

/**
 * Fragment listing scan history with a search box, type filter checkboxes, a favourites toggle and
 * a delete-all action.
 */
class HistoryFragment : BaseBindingFragment<FragmentHistoryBinding, QrCodeViewModel>() {

    lateinit var adapter: HistoryAdapter
    val isAdapterInitialized get() = ::adapter.isInitialized
    /** The query the list follows; a new search or filter replaces it. */
    private var historyLiveData: LiveData<List<ScanResult>>? = null
    /**
     * A set, so the same filter cannot be added twice; its iteration order, and so the array order
     * passed to the query, is not fixed.
     */
    var selectedFilters = HashSet<String>()
    var searchQuery = ""

    var showFavouritesOnly = false
    var isDeleteMode = false

    companion object {
        const val SCAN_PAGE_INDEX = 0

        /**
         * Does the same collapse as collapseFilterMenuIfExpanded, but without its checks, so it throws if the
         * binding is not set.
         */
        fun resetFilterViews(fragment: HistoryFragment) {fragment.binding.fabFilter.shrink()
            fragment.binding.filterType.hide()
            fragment.binding.deleteAll.hide()
            fragment.binding.favFilter.hide()
            fragment.binding.filterTypeText.visibility = View.GONE
            fragment.binding.favFilterText.visibility = View.GONE
            fragment.binding.deleteAllText.visibility = View.GONE
        }
    }

    fun resetFilterViews() = resetFilterViews(this)

    /**
     * Configures the fragment after it is initially created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val myContext: Context = requireContext()
        val clickListener = HistoryItemClickListener(this)
        val deleteListener = HistoryItemDeleteListener(this)

        // adapter is lateinit and is assigned here, before the delete-all handler below can read
        // adapter.mDatas.
        adapter = HistoryAdapter(myContext, clickListener, deleteListener)
        binding.histories.layoutManager = LinearLayoutManager(myContext)
        binding.histories.adapter = adapter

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
        this.viewModel = viewModel

        // Start collapsed. collapseFilterMenuIfExpanded treats fabFilter.isExtended as the open state, so the
        // FAB must begin shrunk.
        binding.filterType.visibility = View.GONE
        binding.filterTypeText.visibility = View.GONE
        binding.deleteAll.visibility = View.GONE
        binding.favFilterText.visibility = View.GONE
        binding.favFilter.visibility = View.GONE
        binding.deleteAllText.visibility = View.GONE
        binding.fabFilter.shrink()
        binding.fabFilter.setOnClickListener(FilterFabClickListener(this))

        ViewClickUtils.setClickListener(binding.filterType,
            OpenDrawerClickListener(this)
        )
        ViewClickUtils.setClickListener(binding.deleteAll,
            DeleteModeToggleListener(this)
        )
        ViewClickUtils.setClickListener(binding.favFilter,
            FavFilterToggleListener(this)
        )

        // One listener is shared by all ten type checkboxes. It receives the button that changed.
        val drawerCheckListener = FilterCheckedChangeListener(this)
        binding.drawerContact.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerEmail.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerEvent.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerMap.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerPhone.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerProduct.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerSms.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerText.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerWeb.setOnCheckedChangeListener(drawerCheckListener)
        binding.drawerWifi.setOnCheckedChangeListener(drawerCheckListener)

        // SCAN_PAGE_INDEX 0 is used as both the page index and the menu index, so the scan page must
        // be first in both. Outside MainActivity the click does nothing.
        ViewClickUtils.setClickListener(binding.btnHistoryScan) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                val activityMainBinding = activity.binding
                activityMainBinding.viewPager.currentItem = SCAN_PAGE_INDEX
                activityMainBinding.navView.menu.getItem(SCAN_PAGE_INDEX).isChecked = true
            }
        }

        ViewClickUtils.setClickListener(binding.btnDeleteAllHistory) {
            // With an empty list the click does nothing and no dialog is shown.
            if (adapter.mDatas.isNotEmpty()) {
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
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Collapsing here means the fragment resumes with the filter menu closed.
        collapseFilterMenuIfExpanded()
    }

    /**
     * Collapses the filter menu; returns true if it was expanded.
     */
    fun collapseFilterMenuIfExpanded(): Boolean {
        // binding can be unset here, and reading it would throw, so it is checked first.
        if (isBindingInitialized() && binding.fabFilter.isExtended) {
            binding.fabFilter.shrink()
            binding.filterType.hide()
            binding.deleteAll.hide()
            binding.favFilter.hide()
            binding.filterTypeText.visibility = View.GONE
            binding.favFilterText.visibility = View.GONE
            binding.deleteAllText.visibility = View.GONE
            return true
        }
        return false
    }


    override fun initViews() {
        // Reads the current searchQuery and selectedFilters. This runs on every search text change
        // as well as on resume.
        val liveData = viewModel.getFilteredHistory(
            searchQuery,
            selectedFilters.toTypedArray()
        )
        // The fragment itself is the owner. The previous query's observer is removed first, so
        // only the latest query fills the list.
        historyLiveData?.removeObservers(this)
        historyLiveData = liveData
        liveData.observe(this, HistoryResultObserver(fragment = this))
    }

    override fun createBinding(): FragmentHistoryBinding {
        val binding = FragmentHistoryBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history_fragment_menu, menu)
        val searchView = menu.findItem(R.id.appSearchBar).actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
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
