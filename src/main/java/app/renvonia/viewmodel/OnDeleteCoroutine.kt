/*
 * Passes only the entry's id to the DAO's delete.
 */
package app.renvonia.viewmodel

import model.ScanResult

suspend fun QrCodeViewModel.onDeleteCoroutine(entry: ScanResult) {
    // A null id throws NullPointerException before the DAO is called.
    repository.dao.delete(entry.id!!)
}
