/*
 * Supplies the fixed statement text that empties the qrcode table; the shared statement it builds
 * takes no bound arguments.
 */
package app.qrcode;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
  public DeleteAllQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM qrcode";
    return _query;
  }
}
