/*
 * Writes the id returned by the DAO's insert into the LiveData that insertScanResult handed out.
 */
package app.renvonia.viewmodel

import androidx.lifecycle.MutableLiveData
import model.ScanResult

suspend fun QrCodeViewModel.insertCoroutine(result: MutableLiveData<Long>, entry: ScanResult) {
    // Setting value directly relies on viewModelScope running on the main thread.
    result.value = repository.dao.insert(entry)
}
