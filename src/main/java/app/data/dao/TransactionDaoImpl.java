/*
 * Reads and writes the transactions and transaction_items tables through one shared RoomDatabase.
 * Each method either builds a task object or binds a RoomSQLiteQuery, then hands it to
 * RoomCoroutineCalls and returns what that call returns as its suspend result. Write tasks receive
 * this DAO, and through it the adapters and prepared statements the constructor builds. Reads pass
 * the bound statement to a TransactionQuery with a fresh CancellationSignal. Only confirmWithItems
 * runs its work inside RoomDatabaseKt.withTransaction. Eight of the read queries count only rows
 * whose status is 'confirmed' or 'synced', and most take a half-open window of epoch-millisecond
 * bounds.
 */
package app.data.dao;

import roomsupport.RoomCoroutineCalls;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.TransactionDao;
import com.mitefen.data.db.entity.TransactionEntity;

import java.util.List;

import shared.TransactionStatusUpdateTask;

import kotlin.coroutines.Continuation;

public final class TransactionDaoImpl implements TransactionDao {
  public final RoomDatabase __db;

  public final TransactionEntityInsertAdapter transactionInsertAdapter;

  public final TransactionEntityInsertAdapter transactionItemInsertAdapter;

  public final TransactionStatusStatement __preparedStmtOfConfirm;

  public final TransactionStatusStatement __preparedStmtOfUpdateStatus;

  public final TransactionStatusStatement __preparedStmtOfMarkSynced;

  /**
   * Builds each adapter and prepared-statement object once per DAO. They live as long as this
   * instance and are shared by every call made on it, so the constructor must run before any task
   * that reaches them through this DAO.
   */
  public TransactionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.transactionInsertAdapter = new TransactionEntityInsertAdapter(__db, 0);
    this.transactionItemInsertAdapter = new TransactionEntityInsertAdapter(__db, 1);
    this.__preparedStmtOfConfirm = new TransactionStatusStatement(__db, 0);
    this.__preparedStmtOfUpdateStatus = new TransactionStatusStatement(__db, 1);
    this.__preparedStmtOfMarkSynced = new TransactionStatusStatement(__db, 2);
  }

  /**
   * This is the compiled form of a Kotlin suspend function. The returned Object is either the
   * finished result or the coroutine-suspended marker, in which case $completion receives the
   * result later. The same holds for every method here that takes a Continuation.
   */
  @Override
  public final Object insertTransaction(final TransactionEntity transaction,
      final Continuation $completion) {
    return RoomCoroutineCalls.execute(__db, new DataTaskRunner(16,this,transaction),$completion);
  }

  @Override
  public final Object insertTransactionItems(final List items,
      final Continuation $completion) {
    return RoomCoroutineCalls.execute(__db, new DataTaskRunner(17,this,items),$completion);
  }

  @Override
  public final Object confirm(final String id, final String status, final double total,
      final String paymentMethod, final String confirmationMode, final long confirmedAt,
      final long durationMs, final Continuation $completion) {
    // The id goes last in the task's arguments, after the six values it writes. Unlike
    // confirmWithItems, this call is not wrapped in withTransaction and takes no item rows.
    return RoomCoroutineCalls.execute(__db, new TransactionUpdateTask(this,status,total,paymentMethod,confirmationMode,confirmedAt,durationMs,id),$completion);
  }

  @Override
  public final Object updateStatus(final String transactionId, final String status,
      final Continuation $completion) {
    // Any status string is passed through unchanged. Nothing here limits it to the values that the
    // reporting queries below look for.
    return RoomCoroutineCalls.execute(__db, new TransactionStatusUpdateTask(this,status,transactionId),$completion);
  }

  @Override
  public final Object getById(final String id, final Continuation $completion) {
    final String _sql = "SELECT * FROM transactions WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room binds from index 1. A null id is bound as SQL NULL, and because NULL = NULL is never
    // true in SQL, the query then matches no row.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A new CancellationSignal is made for each call and handed to executeQuery together with the
    // statement. The same pattern repeats in every read below.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,0),$completion);
  }

  @Override
  public final Object getForDay(final long startOfDayMs, final long endOfDayMs,
      final Continuation $completion) {
    // The window is half-open, so a row stamped exactly endOfDayMs belongs to the next window and
    // back-to-back day windows never count it twice. Rows of every status are returned, newest
    // first.
    final String _sql = "\n        SELECT * FROM transactions\n        WHERE initiated_at >= ? AND initiated_at < ?\n        ORDER BY initiated_at DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDayMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDayMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,1),$completion);
  }

  @Override
  public final Object getItemsForTransaction(final String transactionId,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM transaction_items WHERE transaction_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null transactionId binds NULL and so matches no item rows.
    if (transactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transactionId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,2),$completion);
  }

  @Override
  public final Object confirmWithItems(final String id, final String status, final double total,
      final String paymentMethod, final String confirmationMode, final long confirmedAt,
      final long durationMs, final List items,
      final Continuation $completion) {
    // The action captures every argument, including the items list. Running it under
    // withTransaction makes all of its writes commit together, or roll back together if it throws.
    final TransactionSaveAction block = new TransactionSaveAction(this, id, status, total, paymentMethod, confirmationMode, confirmedAt, durationMs, items);
    return RoomDatabaseKt.withTransaction(__db, block, $completion);
  }

  @Override
  public final Object getByStatus(final String status,
      final Continuation $completion) {
    // This is an exact match on status, newest first. A null status matches nothing.
    final String _sql = "SELECT * FROM transactions WHERE status = ? ORDER BY initiated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,3),$completion);
  }

  @Override
  public final Object getTopItemNameForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    // Sums quantity per item_name across the day's confirmed or synced transactions and keeps the
    // largest. For example, item rows tea 2, tea 3 and coffee 4 give tea, at 5. An empty day
    // yields no row, and ties come back in no defined order.
    final String _sql = "\n        SELECT item_name\n        FROM transaction_items\n        WHERE transaction_id IN (\n            SELECT id FROM transactions\n            WHERE initiated_at >= ?\n              AND initiated_at < ?\n              AND status IN ('confirmed', 'synced')\n        )\n        GROUP BY item_name\n        ORDER BY SUM(quantity) DESC\n        LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,4),$completion);
  }

  @Override
  public final Object getQtyForItemInDay(final long startOfDay, final long endOfDay, final String name,
      final Continuation $completion) {
    // COALESCE turns the NULL that SUM gives over zero rows into 0. An item with no qualifying
    // sales that day therefore yields 0 rather than null, and a null name also gives 0.
    final String _sql = "\n        SELECT COALESCE(SUM(quantity), 0)\n        FROM transaction_items\n        WHERE transaction_id IN (\n            SELECT id FROM transactions\n            WHERE initiated_at >= ?\n              AND initiated_at < ?\n              AND status IN ('confirmed', 'synced')\n        )\n        AND item_name = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,5),$completion);
  }

  @Override
  public final Object getPeakHourForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    // initiated_at is in milliseconds, so it is divided by 1000 into Unix seconds before strftime
    // reads it, then shifted to device local time. For example, 7,200,900 ms becomes 7,200 s. The
    // result is the local hour, 0 to 23, with the most transactions, or no row on an empty day.
    final String _sql = "\n        SELECT CAST(strftime('%H', initiated_at / 1000, 'unixepoch', 'localtime') AS INTEGER) AS hour\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND initiated_at < ?\n          AND status IN ('confirmed', 'synced')\n        GROUP BY hour\n        ORDER BY COUNT(*) DESC\n        LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,6),$completion);
  }

  @Override
  public final Object countDistinctDaysWithData(final long sinceMs,
      final Continuation $completion) {
    // There is only a lower bound here. It counts distinct local calendar dates that have at least
    // one confirmed or synced row from sinceMs onward, including dates after today.
    final String _sql = "\n        SELECT COUNT(DISTINCT strftime('%Y-%m-%d', initiated_at / 1000, 'unixepoch', 'localtime'))\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND status IN ('confirmed', 'synced')\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,7),$completion);
  }

  @Override
  public final Object getSumByPaymentMethodForDay(final long startOfDay, final long endOfDay,
      final String method, final Continuation $completion) {
    // The total column is summed only for one payment method. A null method matches no rows, and
    // COALESCE then returns 0.0.
    final String _sql = "\n        SELECT COALESCE(SUM(total), 0.0)\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND initiated_at < ?\n          AND status IN ('confirmed', 'synced')\n          AND payment_method = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    _argIndex = 3;
    if (method == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, method);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,8),$completion);
  }

  @Override
  public final Object getTotalSalesForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    final String _sql = "\n        SELECT COALESCE(SUM(total), 0.0)\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND initiated_at < ?\n          AND status IN ('confirmed', 'synced')\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,9),$completion);
  }

  @Override
  public final Object getConfirmedCountForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    // The same window as getInitiatedCountForDay, but restricted to confirmed or synced rows. The
    // initiated count therefore is never smaller than this one for the same bounds.
    final String _sql = "\n        SELECT COUNT(*)\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND initiated_at < ?\n          AND status IN ('confirmed', 'synced')\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,10),$completion);
  }

  @Override
  public final Object getInitiatedCountForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    final String _sql = "\n        SELECT COUNT(*)\n        FROM transactions\n        WHERE initiated_at >= ?\n          AND initiated_at < ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,11),$completion);
  }

  @Override
  public final Object getSevenDayAverage(final long weekStartMs, final long todayStartMs,
      final Continuation $completion) {
    // The inner query makes one total per local date that has sales, and AVG then divides by the
    // number of such dates, not by seven. For example, totals of 300, 600 and 900 on three dates
    // give 600. With no sales in the window the result is 0.0.
    final String _sql = "\n        SELECT COALESCE(AVG(daily_total), 0.0)\n        FROM (\n            SELECT SUM(total) AS daily_total\n            FROM transactions\n            WHERE initiated_at >= ?\n              AND initiated_at < ?\n              AND status IN ('confirmed', 'synced')\n            GROUP BY strftime('%Y-%m-%d', initiated_at / 1000, 'unixepoch', 'localtime')\n        )\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekStartMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayStartMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new TransactionQuery(this,_statement,12),$completion);
  }

  @Override
  public final Object markSynced(final String id, final long syncedAt,
      final Continuation $completion) {
    // The update is delegated to TimestampUpdateTask with the id, the timestamp, this DAO and an
    // integer argument. It does not pass through withTransaction.
    return RoomCoroutineCalls.execute(__db, new com.mitefen.data.db.dao.payment.TimestampUpdateTask(id,syncedAt,2,this),$completion);
  }

  // DataTaskRunner and the row readers read these fields under the names below.
  public RoomDatabase getDatabase() {
    return __db;
  }
}
