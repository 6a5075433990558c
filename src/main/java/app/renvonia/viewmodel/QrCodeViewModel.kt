package app.renvonia.viewmodel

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
        AppDatabase.getDatabase(QRCodeScanner.instance.get()!!)
    )

    val countLiveData = MutableLiveData<Int>()

    fun onSave(entries: ArrayList<ScanResult>) {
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
}
