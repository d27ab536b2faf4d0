/*
 * Implements the merchant DAO on Room, treating the table as one row. get reads the first row that
 * LIMIT 1 yields, upsert runs through DataTaskRunner, and markSynced runs through
 * TimestampUpdateTask. CoroutinesRoom.execute runs the writes inside a transaction and the read
 * with a CancellationSignal.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;

import adapters.DaoStatement;
import adapters.DaoUpsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.MerchantDao;
import com.mitefen.data.db.entity.MerchantEntity;

import kotlin.coroutines.Continuation;

import com.mitefen.data.db.dao.payment.TimestampUpdateTask;

public final class MerchantDaoImpl implements MerchantDao {
    public final RoomDatabase __db;

    public final DaoUpsertAdapter __insertionAdapterOfMerchantEntity;

    public final DaoStatement __preparedStmtOfMarkSynced;

    public MerchantDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMerchantEntity = new DaoUpsertAdapter(this, __db, 10);
        this.__preparedStmtOfMarkSynced = new DaoStatement(this, __db, 2);
    }

    public Object upsert(final MerchantEntity merchant, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new DataTaskRunner(12, this, merchant), $completion);
    }

    public Object get(final Continuation $completion) {
        // No ORDER BY is given, so if the table holds several rows, SQLite decides which one comes
        // back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM merchant LIMIT 1", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new DataTaskRunner(13, this, _statement), $completion);
    }

    public Object markSynced(final String id, final long syncedAt, final Continuation $completion) {
        // The argument order here is id, time, kind, then DAO, unlike the DAO-first constructors
        // of the other tasks in this package.
        return CoroutinesRoom.execute(this.__db, true, new TimestampUpdateTask(id, syncedAt, 1, this), $completion);
    }

    // DataTaskRunner and the row readers read these fields under the names below.
    public RoomDatabase getDatabase() {
        return __db;
    }

    public DaoUpsertAdapter getUpsertAdapter() {
        return __insertionAdapterOfMerchantEntity;
    }
}
