/*
 * Five Room migrations that differ only in their version pair and share one migrate body. The
 * constructor is private, so these constants are the only instances.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import delegate.OpenHelperDelegate;

/**
 * The steps from schema version 1 up to 6. Each step adds the tables of the current schema that
 * the database does not have yet; Room then checks the result against the entities.
 */
public final class DatabaseMigrations extends Migration {
  public static final Migration MIGRATION_1_2 = new DatabaseMigrations(1, 2);

  public static final Migration MIGRATION_2_3 = new DatabaseMigrations(2, 3);

  public static final Migration MIGRATION_3_4 = new DatabaseMigrations(3, 4);

  public static final Migration MIGRATION_4_5 = new DatabaseMigrations(4, 5);

  public static final Migration MIGRATION_5_6 = new DatabaseMigrations(5, 6);

  private DatabaseMigrations(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Every step runs this same call, so an upgrade across several versions calls it once per
    // step, and it must leave tables that already exist alone.
    OpenHelperDelegate.createTables(db);
  }
}
