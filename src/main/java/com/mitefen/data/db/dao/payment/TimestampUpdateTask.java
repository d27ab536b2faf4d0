/*
 * A task's kind picks a DAO's prepared statement and database. The task then binds timestamp to
 * parameter 1 and id to parameter 2 and runs the update in its own transaction. The statement goes
 * back to the DAO's shared pool whether or not the update succeeds.
 */
package com.mitefen.data.db.dao.payment;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.MerchantDaoImpl;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.UdharDaoImpl;
import app.data.dao.VoiceAliasDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stamps one row with a time, chosen by kind: 1 merchant markSynced, 2 transaction markSynced,
 * 3 udhar markSettled, 4 voice alias incrementUsage. Binds the time, then the id, in one
 * transaction.
 */
public final class TimestampUpdateTask implements Callable<Unit> {
  public final String id;

  public final long timestamp;

  public final int kind;

  /**
   * Must match kind: each case casts dao to one DAO class, and any kind outside 1 to 3 casts it to
   * VoiceAliasDaoImpl, so a mismatched pair throws ClassCastException.
   */
  public final Object dao;

  public TimestampUpdateTask(final String id, final long timestamp, final int kind, final Object dao) {
    this.id = id;
    this.timestamp = timestamp;
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SharedSQLiteStatement _preparedStmt;
    final RoomDatabase __db;
    switch (kind) {
      case 1:
        _preparedStmt = ((MerchantDaoImpl) dao).__preparedStmtOfMarkSynced;
        __db = ((MerchantDaoImpl) dao).__db;
        break;
      case 2:
        _preparedStmt = ((TransactionDaoImpl) dao).__preparedStmtOfMarkSynced;
        __db = ((TransactionDaoImpl) dao).__db;
        break;
      case 3:
        _preparedStmt = ((UdharDaoImpl) dao).__preparedStmtOfMarkSettled;
        __db = ((UdharDaoImpl) dao).__db;
        break;
      // Catches kind 4 and every other value, such as 0 or 7, alike.
      default:
        _preparedStmt = ((VoiceAliasDaoImpl) dao).__preparedStmtOfIncrementUsage;
        __db = ((VoiceAliasDaoImpl) dao).__db;
        break;
    }
    // acquire hands out the DAO's shared statement, or a new one while that is in use; the outer
    // finally gives it back even if the update throws.
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    _stmt.bindLong(1, timestamp);
    // A null id is bound as SQL NULL instead of throwing.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    try {
      // setTransactionSuccessful is reached only after the update returns, so if
      // executeUpdateDelete throws, endTransaction rolls the change back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      _preparedStmt.release(_stmt);
    }
    return Unit.INSTANCE;
  }
}
