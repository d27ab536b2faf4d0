package app.data.dao;

import K1.l0_2;

import adapters.DaoStatement;
import adapters.DaoUpsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.MerchantDao;
import com.mitefen.data.db.entity.MerchantEntity;

import k3.e_2;

import tasks.MerchantMarkSyncedTask;

public final class MerchantDaoImpl implements MerchantDao {
    public final RoomDatabase __db;

    public final DaoUpsertAdapter __insertionAdapterOfMerchantEntity;

    public final DaoStatement __preparedStmtOfClear;

    public MerchantDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMerchantEntity = new DaoUpsertAdapter(this, __db, 10);
        this.__preparedStmtOfClear = new DaoStatement(this, __db, 2);
    }

    public Object upsert(final MerchantEntity merchant, final e_2 $completion) {
        return l0_2.f(this.__db, new DataTaskRunner(12, this, merchant), $completion);
    }

    public Object get(final e_2 $completion) {
        // There is no ORDER BY, so if several merchant rows exist, which one comes back is not
        // defined.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.e(0, "SELECT * FROM merchant LIMIT 1");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l0_2.e(this.__db, _cancellationSignal, new DataTaskRunner(13, this, _statement), $completion);
    }

    public Object markSynced(final String id, final long syncedAt, final e_2 $completion) {
        // This task takes id, syncedAt, a selector and then the DAO, while the other tasks here
        // take the DAO first.
        return l0_2.f(this.__db, new MerchantMarkSyncedTask(id, syncedAt, 1, this), $completion);
    }
}
