package app.qrcode;

import app.coroutines.d0_2;
import app.coroutines.x_2;

public final class DeleteAllQuery extends d0_2 {
  public DeleteAllQuery(x_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // Removes every row of qrcode; this query takes no arguments.
    final String _query = "DELETE FROM qrcode";
    return _query;
  }
}
