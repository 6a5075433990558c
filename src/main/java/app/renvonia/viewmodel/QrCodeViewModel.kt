package app.renvonia.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DashboardViewModel
import com.lordevo.barcodescanner.scannerapp.QRCodeScanner
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import kotlinx.coroutines.launch
import model.ScanResult
import repository.QrCodeRepository

class QrCodeViewModel : DashboardViewModel() {

    /**
     * QRCodeScanner.instance must hold a value when this view model is built, or construction
     * throws.
     */
    val repository = QrCodeRepository(
        AppDatabase.getDatabase(QRCodeScanner.instance!!.get()!!)
    )

    val countLiveData = MutableLiveData<Int>()

    /** A picture picked on the scan tab, and whether it is being scanned. */
    val resultBitmap = MutableLiveData<Bitmap?>()
    val isActionScanImage = MutableLiveData<Boolean>()
    val resultScanListContent = MutableLiveData<List<ScanResult>?>()

    fun onSave(entries: List<ScanResult>) {
        // Runs in viewModelScope, so unfinished writes are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            repository.dao.insertAll(entries)
        }
    }

    fun onUpdate(entry: ScanResult) {
        viewModelScope.launch {
            repository.dao.update(entry)
        }
    }

    /** Stores a new entry; the LiveData gets its row id once it is stored. */
    fun insertScanResult(entry: ScanResult): LiveData<Long> {
        val result = MutableLiveData<Long>()
        viewModelScope.launch { insertCoroutine(result, entry) }
        return result
    }

    suspend fun onDelete(entry: ScanResult) = onDeleteCoroutine(entry)

    fun deleteAll() {
        viewModelScope.launch { deleteAllCoroutine() }
    }

    /** The history, newest first: rows holding the query in their text or note, of the given types. */
    fun getFilteredHistory(query: String, types: Array<String>): LiveData<List<ScanResult>> {
        val dao = repository.dao
        return when {
            query.isEmpty() && types.isEmpty() -> dao.observeAll()
            query.isEmpty() -> dao.observeByTypes(types)
            types.isEmpty() -> dao.searchByText(query)
            else -> dao.searchByTextAndTypes(query, types)
        }
    }
}
