/*
 * Records one failed sync attempt for SyncQueueDaoImpl.recordFailure. It binds the attempt time,
 * the error text and the entry id into the shared recordFailureStatement and runs it in a
 * transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SyncQueueFailureTask implements Callable {
    public final SyncQueueDaoImpl dao;

    public final String errorMessage;

    public final String id;

    public final long lastAttempt;

    public SyncQueueFailureTask(final SyncQueueDaoImpl dao, final long lastAttempt, final String errorMessage, final String id) {
        this.dao = dao;
        this.lastAttempt = lastAttempt;
        this.errorMessage = errorMessage;
        this.id = id;
    }

    @Override
    public Object call() {
        Unit _result = Unit.INSTANCE;
        SyncQueueDaoImpl queueDao = this.dao;
        long attemptedAt = this.lastAttempt;
        String error = this.errorMessage;
        String entryId = this.id;
        SyncQueueStatement _stmt = queueDao.recordFailureStatement;
        RoomDatabase __db2 = queueDao.__db;
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        int _argIndex_2 = 1;
        // The bind order follows the UPDATE text: last_attempt, then error_message, then the id
        // used in the WHERE clause.
        _stmt_1.bindLong(_argIndex_2, attemptedAt);
        _argIndex_2 = 2;
        // A null message stores NULL, overwriting any earlier error text on that entry.
        if (error == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, error);
        }

        _argIndex_2 = 3;
        if (entryId == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, entryId);
        }

        try {
            __db2.beginTransaction();

            try {
                // retry_count rises by one in SQL each run, so an entry failing three times gains
                // three; an unknown id changes no row.
                _stmt_1.executeUpdateDelete();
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
