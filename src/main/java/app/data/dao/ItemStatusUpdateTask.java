/*
 * Performs the two item status writes for ItemDaoImpl: kind 0 bumps the frequency counter and any
 * other kind marks the item inactive, each also stamping updated_at. call delegates to runUpdate,
 * which picks the DAO's shared statement by kind, binds the timestamp and then the id, and
 * executes it inside a transaction. Both paths release the statement in a finally, so the next
 * call can acquire it again.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ItemStatusUpdateTask implements Callable {
    public final int kind;

    public final ItemDaoImpl dao;

    public final String id;

    public final long updatedAt;

    /**
     * Returns Unit because the row count from executeUpdateDelete is dropped, so an id that
     * matches no row finishes without error.
     */
    public final Unit runUpdate() {
        Unit _result = Unit.INSTANCE;
        ItemDaoImpl itemDao;
        long timestamp;
        String itemId;
        switch(kind) {
            case 0:
                itemDao = this.dao;
                timestamp = this.updatedAt;
                itemId = this.id;
                SharedSQLiteStatement _stmt = itemDao.incrementStatement;
                androidx.room.RoomDatabase __db2 = itemDao.__db;
                // acquire hands out the DAO's shared compiled statement, which must go back
                // through release in the finally below even when the update fails.
                SupportSQLiteStatement _stmt_1 = _stmt.acquire();
                int _argIndex_2 = 1;
                _stmt_1.bindLong(_argIndex_2, timestamp);
                _argIndex_2 = 2;
                if (itemId == null) {
                    _stmt_1.bindNull(_argIndex_2);
                } else {
                    _stmt_1.bindString(_argIndex_2, itemId);
                }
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
            // Every kind other than 0, not only 1, lands here and deactivates the item.
            default:
                itemDao = this.dao;
                timestamp = this.updatedAt;
                itemId = this.id;
                _stmt = itemDao.deactivateStatement;
                __db2 = itemDao.__db;
                _stmt_1 = _stmt.acquire();
                _argIndex_2 = 1;
                _stmt_1.bindLong(_argIndex_2, timestamp);
                _argIndex_2 = 2;
                if (itemId == null) {
                    _stmt_1.bindNull(_argIndex_2);
                } else {
                    _stmt_1.bindString(_argIndex_2, itemId);
                }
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

    public ItemStatusUpdateTask(final ItemDaoImpl dao, final long updatedAt, final String id, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public Object call() {
        Unit _result = Unit.INSTANCE;
        // Both branches run the same runUpdate, which does its own switch on kind.
        switch(kind) {
            case 0:
                runUpdate();
                return _result;
            default:
                runUpdate();
                return _result;
        }
    }
}
