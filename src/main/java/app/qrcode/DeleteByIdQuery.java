package app.qrcode;

import app.coroutines.d0_2;
import app.coroutines.x_2;

public final class DeleteByIdQuery extends d0_2 {
  public DeleteByIdQuery(x_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // Removes only rows whose id equals the single bound argument.
    final String _query = "DELETE FROM qrcode WHERE id = ?";
    return _query;
  }
}
