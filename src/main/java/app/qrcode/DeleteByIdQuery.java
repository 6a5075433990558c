/*
 * Supplies the statement text that deletes the qrcode rows whose id equals the single argument
 * bound at index 1.
 */
package app.qrcode;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdQuery extends SharedSQLiteStatement {
  public DeleteByIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM qrcode WHERE id = ?";
    return _query;
  }
}
