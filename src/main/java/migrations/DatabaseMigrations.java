package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import delegate.OpenHelperDelegate;

/**
 * The steps from schema version 1 up to 6. Each step adds the tables of the current schema that
 * the database does not have yet; Room then checks the result against the entities.
 */
public final class DatabaseMigrations extends Migration {
  public static final Migration FIRST = new DatabaseMigrations(1, 2);

  public static final Migration SECOND = new DatabaseMigrations(2, 3);

  public static final Migration THIRD = new DatabaseMigrations(3, 4);

  public static final Migration FOURTH = new DatabaseMigrations(4, 5);

  public static final Migration FIFTH = new DatabaseMigrations(5, 6);

  private DatabaseMigrations(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    OpenHelperDelegate.createTables(db);
  }
}
