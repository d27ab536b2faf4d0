/*
 * Room shared statement whose UPDATE text is fixed by kind. Room calls createQuery when the
 * statement is first acquired and reuses the compiled result, so kind is final and set before any
 * use.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The one-row updates of the DAOs, chosen by kind: 1 marks a daily summary stale (date), 2 stamps
 * the merchant's synced_at, 3 settles an udhar record and 4 counts one more use of a voice alias
 * (each of 2-4 binds the time, then the id).
 */
public final class DaoStatement extends SharedSQLiteStatement {
  public final Object dao;

  public final int kind;

  public DaoStatement(final Object dao, final RoomDatabase database, final int kind) {
    super(database);
    this.dao = dao;
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    switch (kind) {
      case 1:
        return "UPDATE daily_summary_cache SET invalidated = 1 WHERE date = ?";
      case 2:
        return "UPDATE merchant SET synced_at = ? WHERE id = ?";
      case 3:
        return "UPDATE udhar_records SET settled_at = ? WHERE id = ?";
      // Any kind other than 1 to 3 takes this update, so 0 or 9 behave like 4.
      default:
        return "UPDATE voice_aliases SET usage_count = usage_count + 1, updated_at = ? WHERE id = ?";
    }
  }
}
