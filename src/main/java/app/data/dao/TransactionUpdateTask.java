/*
 * Applies a transaction confirmation for TransactionDaoImpl. call binds status, total, payment
 * method, confirmation mode, confirmation time, duration and id into the DAO's shared
 * __preparedStmtOfConfirm, then executes it in a transaction. Unlike the item and queue tasks, it
 * returns the affected row count: 0 when no transaction has that id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.concurrent.Callable;

public final class TransactionUpdateTask implements Callable {
    public final long confirmedAt;

    public final String confirmationMode;

    public final long durationMs;

    public final String id;

    public final String paymentMethod;

    public final TransactionDaoImpl dao;

    public final double total;

    public final String status;

    public TransactionUpdateTask(final TransactionDaoImpl dao, final String status, final double total, final String paymentMethod, final String confirmationMode, final long confirmedAt, final long durationMs, final String id) {
        this.dao = dao;
        this.status = status;
        this.total = total;
        this.paymentMethod = paymentMethod;
        this.confirmationMode = confirmationMode;
        this.confirmedAt = confirmedAt;
        this.durationMs = durationMs;
        this.id = id;
    }

    @Override
    public Object call() {
        int _result;
        TransactionDaoImpl transactionDao = this.dao;
        String newStatus = this.status;
        double newTotal = this.total;
        String method = this.paymentMethod;
        String mode = this.confirmationMode;
        long confirmed = this.confirmedAt;
        long duration = this.durationMs;
        String transactionId = this.id;
        SharedSQLiteStatement _stmt = transactionDao.__preparedStmtOfConfirm;
        RoomDatabase __db2 = transactionDao.__db;
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        // The seven positions follow the column order of the kind 0 UPDATE in
        // TransactionStatusStatement, with the id last for the WHERE clause.
        int _argIndex_2 = 1;
        if (newStatus == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, newStatus);
        }

        _argIndex_2 = 2;
        _stmt_1.bindDouble(_argIndex_2, newTotal);
        _argIndex_2 = 3;
        if (method == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, method);
        }

        _argIndex_2 = 4;
        if (mode == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, mode);
        }

        _argIndex_2 = 5;
        // confirmedAt and durationMs are primitive longs here, so they are always bound as numbers
        // and this path never writes NULL to those columns.
        _stmt_1.bindLong(_argIndex_2, confirmed);
        _argIndex_2 = 6;
        _stmt_1.bindLong(_argIndex_2, duration);
        _argIndex_2 = 7;
        if (transactionId == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, transactionId);
        }

        try {
            __db2.beginTransaction();

            try {
                // executeUpdateDelete returns the number of changed rows, 1 for a matching id and
                // 0 for an unknown one, and it is boxed to Integer on return.
                _result = _stmt_1.executeUpdateDelete();
                __db2.setTransactionSuccessful();
            } finally {
                __db2.endTransaction();
            }
        } finally {
            _stmt.release(_stmt_1);
        }
        return _result;
    }
}
