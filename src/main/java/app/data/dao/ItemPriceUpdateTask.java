/*
 * Runs the item price UPDATE for one id. call binds the new price, the timestamp twice and the id
 * into the DAO's shared priceUpdateStatement, then executes it in its own transaction.
 * ItemDaoImpl.updatePrice creates one of these per call and passes it to CoroutinesRoom.execute.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ItemPriceUpdateTask implements Callable {
    public final ItemDaoImpl dao;

    public final String id;

    public final double price;

    public final long updatedAt;

    public ItemPriceUpdateTask(final ItemDaoImpl dao, final double price, final long updatedAt, final String id) {
        this.dao = dao;
        this.price = price;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public Object call() {
        Unit _result = Unit.INSTANCE;
        ItemDaoImpl itemDao = this.dao;
        double newPrice = this.price;
        long timestamp = this.updatedAt;
        String itemId = this.id;
        SharedSQLiteStatement _stmt = itemDao.priceUpdateStatement;
        RoomDatabase __db2 = itemDao.__db;
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        int _argIndex_2 = 1;
        _stmt_1.bindDouble(_argIndex_2, newPrice);
        _argIndex_2 = 2;
        // The same timestamp fills both last_price_updated_at and updated_at, so after this update
        // the two columns hold equal values.
        _stmt_1.bindLong(_argIndex_2, timestamp);
        _argIndex_2 = 3;
        _stmt_1.bindLong(_argIndex_2, timestamp);
        _argIndex_2 = 4;
        if (itemId == null) {
            _stmt_1.bindNull(_argIndex_2);
        } else {
            _stmt_1.bindString(_argIndex_2, itemId);
        }

        // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back;
        // either way, the outer finally hands the statement back for reuse.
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
