package dao

import androidx.lifecycle.LiveData
import model.ScanResult

/**
 * The scan history: writes suspend until the row is stored, reads follow the table, newest first.
 */
interface HistoryDao {
    /** Stores a new row and returns its id. */
    suspend fun insert(item: ScanResult): Long

    /** Rewrites the row that has the item's id. */
    suspend fun update(item: ScanResult)

    suspend fun insertAll(items: List<ScanResult>)

    suspend fun delete(id: Int)

    suspend fun deleteAll()

    fun observeAll(): LiveData<List<ScanResult>>

    fun observeByTypes(types: Array<String>): LiveData<List<ScanResult>>

    /** Rows whose raw text or note holds the query. */
    fun searchByText(query: String): LiveData<List<ScanResult>>

    fun searchByTextAndTypes(query: String, types: Array<String>): LiveData<List<ScanResult>>
}
