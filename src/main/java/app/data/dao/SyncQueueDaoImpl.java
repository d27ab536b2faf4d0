/*
 * Implements the sync queue DAO on Room, with entries read oldest first by created_at. enqueue
 * adds entries, getPending reads up to the 50 oldest, count reports the size, and delete,
 * recordFailure and dropOldest change or remove entries. Reads run with a CancellationSignal, and
 * writes run as Callables inside a transaction. SyncQueueFailureTask and SyncQueueDropOldestTask
 * take their SyncQueueStatement straight from this object's fields.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;

import adapters.DaoUpsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.SyncQueueDao;
import com.mitefen.data.db.entity.SyncQueueEntity;

import kotlin.coroutines.Continuation;

public final class SyncQueueDaoImpl implements SyncQueueDao {
    public final RoomDatabase __db;

    public final SyncQueueStatement deleteStatement;

    public final SyncQueueStatement dropOldestStatement;

    public final DaoUpsertAdapter insertAdapter;

    public final SyncQueueStatement recordFailureStatement;

    public SyncQueueDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new DaoUpsertAdapter(this, __db, 11);
        this.deleteStatement = new SyncQueueStatement(__db, 0);
        this.dropOldestStatement = new SyncQueueStatement(__db, 1);
        this.recordFailureStatement = new SyncQueueStatement(__db, 2);
    }

    public Object enqueue(final SyncQueueEntity entry, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new DataTaskRunner(14, this, entry), $completion);
    }

    public Object getPending(final Continuation $completion) {
        // With 120 queued entries, only the 50 with the earliest created_at come back; the others
        // show up once earlier ones are deleted.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sync_queue ORDER BY created_at ASC LIMIT 50", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new SyncQueueQuery(this, _statement, 1), $completion);
    }

    public Object delete(final String id, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new DataTaskRunner(15, this, id), $completion);
    }

    public Object recordFailure(final String id, final long lastAttempt, final String errorMessage, final Continuation $completion) {
        // The task takes lastAttempt and errorMessage before the id, so the order differs from
        // this method's parameters.
        return CoroutinesRoom.execute(this.__db, true, new SyncQueueFailureTask(this, lastAttempt, errorMessage, id), $completion);
    }

    public Object count(final Continuation $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_queue", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // COUNT(*) yields one row even for an empty queue, holding 0.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new SyncQueueQuery(this, _statement, 0), $completion);
    }

    public Object dropOldest(final int limit, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new SyncQueueDropOldestTask(this, limit), $completion);
    }

    // DataTaskRunner and the row readers read these fields under the names below.
    public RoomDatabase getDatabase() {
        return __db;
    }
}
