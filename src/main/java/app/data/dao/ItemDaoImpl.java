/*
 * Implements the item DAO on Room. Lookups and the active-item stream run SQL directly, while each
 * write becomes a Callable that CoroutinesRoom.execute runs inside a transaction. The three
 * ItemUpdateStatement fields are built once here; ItemPriceUpdateTask and ItemStatusUpdateTask
 * read them straight from this object, bind parameters and execute them. observeActiveItems
 * returns a Flow that Room re-queries as the items table changes, so the write methods feed it
 * indirectly.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;

import adapters.DaoUpsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.ItemDao;
import com.mitefen.data.db.entity.ItemEntity;

import kotlin.coroutines.Continuation;

public final class ItemDaoImpl implements ItemDao {
    public final RoomDatabase __db;

    public final DaoUpsertAdapter __insertionAdapterOfItemEntity;

    public final ItemUpdateStatement deactivateStatement;

    public final ItemUpdateStatement incrementStatement;

    public final ItemUpdateStatement priceUpdateStatement;

    public ItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemEntity = new DaoUpsertAdapter(this, __db, 9);
        // The kinds select the SQL in ItemUpdateStatement.createQuery: 0 bumps frequency, 1 sets
        // is_active to 0, and 2 falls to the default branch that writes the price.
        this.incrementStatement = new ItemUpdateStatement(__db, 0);
        this.deactivateStatement = new ItemUpdateStatement(__db, 1);
        this.priceUpdateStatement = new ItemUpdateStatement(__db, 2);
    }

    public Object upsert(final ItemEntity item, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new DataTaskRunner(11, this, item), $completion);
    }

    public Object getById(final String id, final Continuation $completion) {
        String _sql = "SELECT * FROM items WHERE id = ? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new ItemQuery(this, _statement, 0), $completion);
    }

    public Object updatePrice(final String id, final double price, final long updatedAt, final Continuation $completion) {
        return CoroutinesRoom.execute(this.__db, true, new ItemPriceUpdateTask(this, price, updatedAt, id), $completion);
    }

    public Object incrementFrequency(final String id, final long updatedAt, final Continuation $completion) {
        // Kind 0 makes ItemStatusUpdateTask use incrementStatement; any other kind takes the
        // deactivate path.
        return CoroutinesRoom.execute(this.__db, true, new ItemStatusUpdateTask(this, updatedAt, id, 0), $completion);
    }

    public Object archive(final String id, final long updatedAt, final Continuation $completion) {
        // Archiving only clears is_active and keeps the row, so getById still finds it while
        // observeActiveItems drops it on its next emission.
        return CoroutinesRoom.execute(this.__db, true, new ItemStatusUpdateTask(this, updatedAt, id, 1), $completion);
    }

    public kotlinx.coroutines.flow.Flow observeActiveItems() {
        String _sql = "SELECT * FROM items WHERE is_active = 1 ORDER BY frequency DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Naming items as the observed table makes Room rerun this query after each committed
        // write to that table and emit the new list, for example after incrementFrequency changes
        // the order.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"items"}, new ItemQuery(this, _statement, 1));
    }

    // DataTaskRunner and the row readers read these fields under the names below.
    public RoomDatabase getDatabase() {
        return __db;
    }

    public DaoUpsertAdapter getUpsertAdapter() {
        return __insertionAdapterOfItemEntity;
    }
}
