/*
 * Serves the reads of TransactionDaoImpl through one Callable that dispatches on kind to one of
 * four readers. Kind 0 maps the first row to a TransactionEntity or null, kinds 1 to 3 go to
 * fetchTransactionLists, kind 4 returns the first column of the first row as a String, and kinds 5
 * and up return a single Int or Double from column 0. Every path opens a cursor on dao.__db, then
 * closes it and releases the query in a finally block, so an instance is spent after one call.
 * Callers receive Any? and must cast according to the kind they chose.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.TransactionItemEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import util.CursorColumns

/**
 * There is no finalize, so nothing releases the query later. Every branch reached from call
 * releases it itself.
 */
class TransactionQuery(
    val dao: TransactionDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Returns the first column of the first row as a Double, or null when there is no row or the
     * value is NULL. The value is read by position 0, so the SELECT must put the number first.
     * Kinds 8 and 9, and every unlisted kind, route here.
     */
    fun fetchSingleDouble(): Double? {
        val cursor = query(dao.__db, query, false, null)
        try {
            val _result: Double?
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = cursor.getDouble(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing and releasing happen in finally, so they also run when getDouble throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Mirrors fetchSingleDouble but reads with getInt. Kinds 5, 6, 7, 10 and 11 route here.
     */
    fun fetchSingleInteger(): Int? {
        val cursor = query(dao.__db, query, false, null)
        try {
            val _result: Int?
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = cursor.getInt(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns ArrayList<*> because the element type depends on kind. Kind 2 yields
     * TransactionItemEntity rows, while kinds 1 and 3 fall to the else branch and yield
     * TransactionEntity rows.
     */
    fun fetchTransactionLists(): ArrayList<*> {
        when (kind) {
            2 -> {
                val cursor = query(dao.__db, query, false, null)
                try {
                    // The line-item branch resolves seven column positions by name before it reads
                    // any row.
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfTransactionId = CursorColumns.columnIndex(cursor, "transaction_id")
                    val cursorIndexOfItemId = CursorColumns.columnIndex(cursor, "item_id")
                    val cursorIndexOfItemName = CursorColumns.columnIndex(cursor, "item_name")
                    val cursorIndexOfItemPrice = CursorColumns.columnIndex(cursor, "item_price")
                    val cursorIndexOfQuantity = CursorColumns.columnIndex(cursor, "quantity")
                    val cursorIndexOfLineTotal = CursorColumns.columnIndex(cursor, "line_total")
                    // Presized to cursor.count. With no rows the loop is skipped and an empty list
                    // is returned.
                    val _result = ArrayList<TransactionItemEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _item: TransactionItemEntity
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpTransactionId: String?
                        if (cursor.isNull(cursorIndexOfTransactionId)) {
                            tmpTransactionId = null
                        } else {
                            tmpTransactionId = cursor.getString(cursorIndexOfTransactionId)
                        }
                        // item_id is read behind a null guard and passed on without !!, so a line
                        // item may lack an item id. id, transaction_id and item_name may not.
                        val tmpItemId: String?
                        if (cursor.isNull(cursorIndexOfItemId)) {
                            tmpItemId = null
                        } else {
                            tmpItemId = cursor.getString(cursorIndexOfItemId)
                        }
                        val tmpItemName: String?
                        if (cursor.isNull(cursorIndexOfItemName)) {
                            tmpItemName = null
                        } else {
                            tmpItemName = cursor.getString(cursorIndexOfItemName)
                        }
                        // line_total is read from its own column rather than computed. With
                        // item_price 12.5 and quantity 2, the entity gets whatever line_total
                        // holds, not a 25.0 derived here.
                        val tmpItemPrice: Double
                        tmpItemPrice = cursor.getDouble(cursorIndexOfItemPrice)
                        val tmpQuantity: Int
                        tmpQuantity = cursor.getInt(cursorIndexOfQuantity)
                        val tmpLineTotal: Double
                        tmpLineTotal = cursor.getDouble(cursorIndexOfLineTotal)
                        // A NULL id, transaction_id or item_name throws NullPointerException and
                        // stops the whole list.
                        _item = TransactionItemEntity(tmpId!!,tmpTransactionId!!,tmpItemId,tmpItemName!!,tmpItemPrice,tmpQuantity,tmpLineTotal)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // Kinds 1 and 3 both reach this branch and produce the same TransactionEntity list
                // shape. Only the bound SQL tells them apart.
                val cursor = query(dao.__db, query, false, null)
                try {
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfTotal = CursorColumns.columnIndex(cursor, "total")
                    val cursorIndexOfPaymentMethod = CursorColumns.columnIndex(cursor, "payment_method")
                    val cursorIndexOfStatus = CursorColumns.columnIndex(cursor, "status")
                    val cursorIndexOfConfirmationMode = CursorColumns.columnIndex(cursor, "confirmation_mode")
                    val cursorIndexOfInitiatedAt = CursorColumns.columnIndex(cursor, "initiated_at")
                    val cursorIndexOfConfirmedAt = CursorColumns.columnIndex(cursor, "confirmed_at")
                    val cursorIndexOfDurationMs = CursorColumns.columnIndex(cursor, "duration_ms")
                    val cursorIndexOfSyncedAt = CursorColumns.columnIndex(cursor, "synced_at")
                    // The capacity comes from the row count, so filling the list never resizes it.
                    val _result = ArrayList<TransactionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _item: TransactionEntity
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        // total and initiated_at are read as primitives. payment_method,
                        // confirmation_mode, confirmed_at, duration_ms and synced_at stay nullable
                        // in the entity.
                        val tmpTotal: Double
                        tmpTotal = cursor.getDouble(cursorIndexOfTotal)
                        val tmpPaymentMethod: String?
                        if (cursor.isNull(cursorIndexOfPaymentMethod)) {
                            tmpPaymentMethod = null
                        } else {
                            tmpPaymentMethod = cursor.getString(cursorIndexOfPaymentMethod)
                        }
                        val tmpStatus: String?
                        if (cursor.isNull(cursorIndexOfStatus)) {
                            tmpStatus = null
                        } else {
                            tmpStatus = cursor.getString(cursorIndexOfStatus)
                        }
                        val tmpConfirmationMode: String?
                        if (cursor.isNull(cursorIndexOfConfirmationMode)) {
                            tmpConfirmationMode = null
                        } else {
                            tmpConfirmationMode = cursor.getString(cursorIndexOfConfirmationMode)
                        }
                        val tmpInitiatedAt: Long
                        tmpInitiatedAt = cursor.getLong(cursorIndexOfInitiatedAt)
                        val tmpConfirmedAt: Long?
                        if (cursor.isNull(cursorIndexOfConfirmedAt)) {
                            tmpConfirmedAt = null
                        } else {
                            tmpConfirmedAt = cursor.getLong(cursorIndexOfConfirmedAt)
                        }
                        val tmpDurationMs: Long?
                        if (cursor.isNull(cursorIndexOfDurationMs)) {
                            tmpDurationMs = null
                        } else {
                            tmpDurationMs = cursor.getLong(cursorIndexOfDurationMs)
                        }
                        val tmpSyncedAt: Long?
                        if (cursor.isNull(cursorIndexOfSyncedAt)) {
                            tmpSyncedAt = null
                        } else {
                            tmpSyncedAt = cursor.getLong(cursorIndexOfSyncedAt)
                        }
                        // Only id and status are forced with !!, so a row missing either one
                        // throws NullPointerException.
                        _item = TransactionEntity(tmpId!!,tmpTotal,tmpPaymentMethod,tmpStatus!!,tmpConfirmationMode,tmpInitiatedAt,tmpConfirmedAt,tmpDurationMs,tmpSyncedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }

    /**
     * Dispatches on kind. Any value that is not listed, including a negative one, falls to
     * fetchSingleDouble, so that kind still runs the query and reads a Double from column 0.
     */
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                // Uses the same TransactionEntity mapping as the list branch, but only for the
                // first row. Additional rows are ignored, and an empty result returns null.
                var result: TransactionEntity? = null
                val cursor = query(dao.__db, query, false, null)
                try {
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfTotal = CursorColumns.columnIndex(cursor, "total")
                    val cursorIndexOfPaymentMethod = CursorColumns.columnIndex(cursor, "payment_method")
                    val cursorIndexOfStatus = CursorColumns.columnIndex(cursor, "status")
                    val cursorIndexOfConfirmationMode = CursorColumns.columnIndex(cursor, "confirmation_mode")
                    val cursorIndexOfInitiatedAt = CursorColumns.columnIndex(cursor, "initiated_at")
                    val cursorIndexOfConfirmedAt = CursorColumns.columnIndex(cursor, "confirmed_at")
                    val cursorIndexOfDurationMs = CursorColumns.columnIndex(cursor, "duration_ms")
                    val cursorIndexOfSyncedAt = CursorColumns.columnIndex(cursor, "synced_at")
                    // moveToFirst returns false on an empty result, which skips the mapping and
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpTotal: Double
                        tmpTotal = cursor.getDouble(cursorIndexOfTotal)
                        val tmpPaymentMethod: String?
                        if (cursor.isNull(cursorIndexOfPaymentMethod)) {
                            tmpPaymentMethod = null
                        } else {
                            tmpPaymentMethod = cursor.getString(cursorIndexOfPaymentMethod)
                        }
                        val tmpStatus: String?
                        if (cursor.isNull(cursorIndexOfStatus)) {
                            tmpStatus = null
                        } else {
                            tmpStatus = cursor.getString(cursorIndexOfStatus)
                        }
                        val tmpConfirmationMode: String?
                        if (cursor.isNull(cursorIndexOfConfirmationMode)) {
                            tmpConfirmationMode = null
                        } else {
                            tmpConfirmationMode = cursor.getString(cursorIndexOfConfirmationMode)
                        }
                        val tmpInitiatedAt: Long
                        tmpInitiatedAt = cursor.getLong(cursorIndexOfInitiatedAt)
                        val tmpConfirmedAt: Long?
                        if (cursor.isNull(cursorIndexOfConfirmedAt)) {
                            tmpConfirmedAt = null
                        } else {
                            tmpConfirmedAt = cursor.getLong(cursorIndexOfConfirmedAt)
                        }
                        val tmpDurationMs: Long?
                        if (cursor.isNull(cursorIndexOfDurationMs)) {
                            tmpDurationMs = null
                        } else {
                            tmpDurationMs = cursor.getLong(cursorIndexOfDurationMs)
                        }
                        val tmpSyncedAt: Long?
                        if (cursor.isNull(cursorIndexOfSyncedAt)) {
                            tmpSyncedAt = null
                        } else {
                            tmpSyncedAt = cursor.getLong(cursorIndexOfSyncedAt)
                        }
                        // As in the list path, a NULL id or status throws NullPointerException
                        // instead of returning null.
                        result = TransactionEntity(tmpId!!,tmpTotal,tmpPaymentMethod,tmpStatus!!,tmpConfirmationMode,tmpInitiatedAt,tmpConfirmedAt,tmpDurationMs,tmpSyncedAt)
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            // Three kinds share fetchTransactionLists, which checks kind again inside to pick its
            // mapping.
            1 -> return fetchTransactionLists()
            2 -> return fetchTransactionLists()
            3 -> return fetchTransactionLists()
            // Kind 4 reads a single String from column 0, and both a missing row and a NULL value
            // yield null.
            4 -> {
                var result: String? = null
                val cursor = query(dao.__db, query, false, null)
                try {
                    // _result holds the column value only inside the row branch. result stays null
                    // when moveToFirst fails.
                    val _result: String?
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = cursor.getString(0)
                        }
                        result = _result
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            // Kinds 5 to 11 pick a reader by type: 5, 6, 7, 10 and 11 read an Int, while 8 and 9
            // read a Double, as does the else branch.
            5 -> return fetchSingleInteger()
            6 -> return fetchSingleInteger()
            7 -> return fetchSingleInteger()
            8 -> return fetchSingleDouble()
            9 -> return fetchSingleDouble()
            10 -> return fetchSingleInteger()
            11 -> return fetchSingleInteger()
            else -> return fetchSingleDouble()
        }
    }
}
