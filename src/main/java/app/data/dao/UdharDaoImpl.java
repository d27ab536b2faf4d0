/*
 * Reads and writes the udhar_records table through a shared RoomDatabase. Writes pass this DAO and
 * their arguments to task objects that RoomCoroutineCalls.execute runs. One-shot reads bind a
 * RoomSQLiteQuery and hand it, with a fresh CancellationSignal, to an UdharQuery. A record counts
 * as pending while settled_at is NULL, and the pending flow and both outstanding sums rely on
 * that.
 */
package app.data.dao;

import roomsupport.RoomCoroutineCalls;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mitefen.data.db.dao.UdharDao;
import com.mitefen.data.db.entity.UdharEntity;

import app.db.task.DataTaskRunner;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class UdharDaoImpl implements UdharDao {
  public final RoomDatabase __db;

  public final adapters.DaoUpsertAdapter insertionAdapter;

  public final adapters.DaoStatement __preparedStmtOfMarkSettled;

  /**
   * Creates the upsert adapter and the settle statement once, passing each this DAO and the
   * database. Calls on this instance share them.
   */
  public UdharDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new adapters.DaoUpsertAdapter(this, __db,12);
    this.__preparedStmtOfMarkSettled = new adapters.DaoStatement(this, __db,3);
  }

  @Override
  public final Object insert(final UdharEntity udhar, final Continuation $completion) {
    return RoomCoroutineCalls.execute(__db, new DataTaskRunner(18,this,udhar),$completion);
  }

  @Override
  public final Object markSettled(final String id, final long settledAt,
      final Continuation $completion) {
    // Delegates the update to TimestampUpdateTask. The queries in this file treat a record as
    // settled once settled_at is no longer NULL.
    return RoomCoroutineCalls.execute(__db, new com.mitefen.data.db.dao.payment.TimestampUpdateTask(id,settledAt,3,this),$completion);
  }

  @Override
  public final Flow observePending() {
    // Unlike the other reads, this takes no Continuation and returns a Flow at once. The statement
    // is bound once and handed to createFlow with udhar_records as the only table named.
    final String _sql = "SELECT * FROM udhar_records WHERE settled_at IS NULL ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RoomCoroutineCalls.createFlow(__db, false, new String[] {"udhar_records"},new UdharQuery(this,_statement,0));
  }

  @Override
  public final Object getByCustomerPhone(final String phone,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM udhar_records WHERE customer_phone = ? ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL and matches no record.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new UdharQuery(this,_statement,1),$completion);
  }

  @Override
  public final Object getTotalOutstandingUdhar(final Continuation $completion) {
    // COALESCE gives 0.0 when no record is pending, instead of the NULL that SUM returns over zero
    // rows.
    final String _sql = "SELECT COALESCE(SUM(amount), 0.0) FROM udhar_records WHERE settled_at IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new UdharQuery(this,_statement,3),$completion);
  }

  @Override
  public final Object getOutstandingUdharForDay(final long startOfDay, final long endOfDay,
      final Continuation $completion) {
    // Filters by created_at in a half-open window and still requires settled_at to be NULL. A
    // record created that day but already settled adds nothing.
    final String _sql = "\n        SELECT COALESCE(SUM(amount), 0.0)\n        FROM udhar_records\n        WHERE created_at >= ?\n          AND created_at < ?\n          AND settled_at IS NULL\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endOfDay);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new UdharQuery(this,_statement,2),$completion);
  }

  // DataTaskRunner and the row readers read these fields under the names below.
  public RoomDatabase getDatabase() {
    return __db;
  }
}
