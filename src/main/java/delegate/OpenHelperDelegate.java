/*
 * RoomOpenHelper calls createAllTables and onCreate for a new database, onValidateSchema to check
 * the tables, and onOpen whenever the database opens. Creating, dropping and validating all read
 * the same TABLES array. A column added or retyped there therefore changes all three together.
 * createTables is static so it can run on any SupportSQLiteDatabase without a delegate instance.
 */
package delegate;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mitefen.data.db.MiteFenDatabase_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates, drops and checks the tables of MiteFenDatabase: one table per entity, with the column
 * names and types that the DAO implementations read and write.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * Each table: its name, then its columns. The first column is the primary key; NOT NULL marks
   * the columns whose entity field cannot be null.
   */
  static final String[][] TABLES = {
      {"merchant", "id TEXT NOT NULL", "upi_vpa TEXT NOT NULL", "name TEXT", "language TEXT NOT NULL",
          "notification_permission INTEGER NOT NULL", "created_at INTEGER NOT NULL", "synced_at INTEGER",
          "is_first_transaction_done INTEGER NOT NULL"},
      {"items", "id TEXT NOT NULL", "name TEXT NOT NULL", "price REAL NOT NULL", "frequency INTEGER NOT NULL",
          "is_active INTEGER NOT NULL", "source TEXT NOT NULL", "updated_at INTEGER NOT NULL", "synced_at INTEGER",
          "last_price_updated_at INTEGER"},
      {"transactions", "id TEXT NOT NULL", "total REAL NOT NULL", "payment_method TEXT", "status TEXT NOT NULL",
          "confirmation_mode TEXT", "initiated_at INTEGER NOT NULL", "confirmed_at INTEGER", "duration_ms INTEGER",
          "synced_at INTEGER"},
      {"transaction_items", "id TEXT NOT NULL", "transaction_id TEXT NOT NULL", "item_id TEXT",
          "item_name TEXT NOT NULL", "item_price REAL NOT NULL", "quantity INTEGER NOT NULL", "line_total REAL NOT NULL"},
      {"sync_queue", "id TEXT NOT NULL", "entity_type TEXT NOT NULL", "entity_id TEXT NOT NULL",
          "operation TEXT NOT NULL", "payload TEXT NOT NULL", "created_at INTEGER NOT NULL",
          "retry_count INTEGER NOT NULL", "last_attempt INTEGER", "error_message TEXT"},
      {"daily_summary_cache", "date TEXT NOT NULL", "total_sales REAL NOT NULL", "upi_sales REAL NOT NULL",
          "cash_sales REAL NOT NULL", "transaction_count INTEGER NOT NULL", "completeness_score REAL NOT NULL",
          "invalidated INTEGER NOT NULL"},
      // Room numbers the events itself (autoGenerate), so this key is an AUTOINCREMENT rowid.
      {"behavior_events", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "eventType TEXT NOT NULL",
          "sessionId TEXT NOT NULL", "timestampMs INTEGER NOT NULL", "transcript TEXT", "matchStrategy TEXT",
          "matchOutcome TEXT", "confidence REAL", "itemName TEXT", "quantity INTEGER", "correctionAction TEXT",
          "catalogSize INTEGER", "source TEXT", "total REAL", "itemCount INTEGER", "durationMs INTEGER",
          "stateAtAbandon TEXT"},
      {"udhar_records", "id TEXT NOT NULL", "transaction_id TEXT NOT NULL", "customer_name TEXT NOT NULL",
          "customer_phone TEXT NOT NULL", "amount REAL NOT NULL", "note TEXT", "created_at INTEGER NOT NULL",
          "settled_at INTEGER"},
      {"voice_aliases", "id TEXT NOT NULL", "spoken_text TEXT NOT NULL", "item_id TEXT NOT NULL",
          "usage_count INTEGER NOT NULL", "created_at INTEGER NOT NULL", "updated_at INTEGER NOT NULL"},
  };

  /**
   * Told about each opened connection in onOpen.
   */
  public final MiteFenDatabase_Impl database;

  /** kind names the database this delegate serves; 1, MiteFenDatabase, is the only one. */
  public OpenHelperDelegate(final MiteFenDatabase_Impl database, final int version, final int kind) {
    super(version);
    this.database = database;
  }

  /** Creates each table that the database does not have yet; the migrations use it too. */
  public static void createTables(final SupportSQLiteDatabase db) {
    for (String[] table : TABLES) {
      // IF NOT EXISTS makes a repeat call create only the tables still missing and leave existing
      // ones and their rows alone.
      final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (");
      for (int i = 1; i < table.length; i++) {
        // A comma goes before every column but the first.
        sql.append(i > 1 ? ", " : "").append(table[i]);
      }
      // Only behavior_events declares its key inline; every other table gets a table-level key on
      // its first column's name, e.g. items gets PRIMARY KEY(`id`) and daily_summary_cache gets
      // PRIMARY KEY(`date`).
      if (!table[1].contains("PRIMARY KEY")) {
        sql.append(", PRIMARY KEY(`").append(table[1].split(" ")[0]).append("`)");
      }
      // The closing parenthesis ends the column list before the statement runs.
      db.execSQL(sql.append(")").toString());
    }
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    createTables(db);
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    for (String[] table : TABLES) {
      // IF EXISTS lets this run on a database that lacks some of the tables.
      db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // Passes the open connection on to the database implementation.
    database.onDatabaseOpened(db);
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  /** Compares every table with the one its entity expects, as Room does after a migration. */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    for (String[] table : TABLES) {
      // Keyed by column name, as TableInfo.read keys the columns it finds.
      final Map<String, TableInfo.Column> columns = new HashMap<>();
      for (int i = 1; i < table.length; i++) {
        // The first word is the column name and the second its declared type: "price REAL NOT
        // NULL" gives price and REAL.
        final String[] words = table[i].split(" ");
        // notNull comes from the "NOT NULL" suffix that every non-null column here ends with,
        // behavior_events's key included; key position 1 marks the first column and 0 every other;
        // no default value is expected.
        columns.put(words[0], new TableInfo.Column(words[0], words[1], table[i].endsWith("NOT NULL"),
            i == 1 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
      }
      // The table is expected to have no foreign keys and no indices.
      final TableInfo expected = new TableInfo(table[0], columns, Collections.emptySet(), Collections.emptySet());
      final TableInfo found = TableInfo.read(db, table[0]);
      if (!expected.equals(found)) {
        // The check stops at the first table that differs, and the message carries both the
        // expected and found descriptions.
        return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
      }
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
