/*
 * Fetches the database's history DAO once, on construction.
 */
package repository

import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import dao.HistoryDao

class QrCodeRepository(db: AppDatabase) {
    val dao: HistoryDao = db.getHistoryDao()
}
