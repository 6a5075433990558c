/*
 * Suspending step behind the view model's deleteAll, which launches it in viewModelScope.
 */
package app.renvonia.viewmodel

suspend fun QrCodeViewModel.deleteAllCoroutine() {
    repository.dao.deleteAll()
}
