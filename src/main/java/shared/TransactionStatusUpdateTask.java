/*
 * A Callable that Room's coroutine support runs to change one transaction's status. It borrows the
 * DAO's shared prepared statement and database, binds the two arguments, runs the update inside a
 * database transaction, then hands the statement back.
 */
package shared;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.TransactionDaoImpl;
import app.data.dao.TransactionStatusStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * TransactionDao.updateStatus under the name its caller uses: sets one transaction's status
 * (statement kind 1 binds the status, then the id) in one transaction.
 */
public final class TransactionStatusUpdateTask implements Callable<Unit> {
  public final TransactionDaoImpl dao;

  public final String status;

  public final String id;

  public TransactionStatusUpdateTask(final TransactionDaoImpl dao, final String status, final String id) {
    this.dao = dao;
    this.status = status;
    this.id = id;
  }

  @Override
  public Unit call() {
    final TransactionStatusStatement _stmt = dao.__preparedStmtOfUpdateStatus;
    final RoomDatabase __db = dao.__db;
    final SupportSQLiteStatement _stmt_1 = _stmt.acquire();
    if (status == null) {
      _stmt_1.bindNull(1);
    } else {
      _stmt_1.bindString(1, status);
    }
    if (id == null) {
      _stmt_1.bindNull(2);
    } else {
      _stmt_1.bindString(2, id);
    }
    try {
      // endTransaction in the finally commits only when setTransactionSuccessful was reached, so
      // an update that throws is rolled back.
      __db.beginTransaction();
      try {
        _stmt_1.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the borrowed statement even when the update or the
      // transaction throws.
      _stmt.release(_stmt_1);
    }
    return Unit.INSTANCE;
  }
}
