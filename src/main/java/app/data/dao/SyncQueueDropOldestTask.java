/*
 * Deletes the oldest sync queue entries for SyncQueueDaoImpl.dropOldest by binding the count into
 * the shared dropOldestStatement and running it in a transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SyncQueueDropOldestTask implements Callable {
    public final SyncQueueDaoImpl dao;

    public final int limit;

    public SyncQueueDropOldestTask(final SyncQueueDaoImpl dao, final int limit) {
        this.dao = dao;
        this.limit = limit;
    }

    @Override
    public Object call() {
        Unit _result = Unit.INSTANCE;
        SyncQueueDaoImpl queueDao = this.dao;
        int count = this.limit;
        SyncQueueStatement _stmt = queueDao.dropOldestStatement;
        RoomDatabase __db2 = queueDao.__db;
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        int _argIndex_2 = 1;
        // With limit 3 and ten entries, the three earliest by created_at are deleted; a limit at
        // or above the queue size empties it, 0 deletes nothing, and SQLite reads a negative value
        // as no limit.
        _stmt_1.bindLong(_argIndex_2, count);

        try {
            __db2.beginTransaction();

            try {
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
