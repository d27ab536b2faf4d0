/*
 * Reads udhar records for UdharDaoImpl through a Callable whose kind picks the result. Kind 0
 * returns all rows as a list, kind 1 returns only the first mapped row or null, and any other kind
 * returns a single Double from column 0. Both list kinds share fetchUdharList, whose finally block
 * decides whether to release the query based on kind. The query that kind 0 keeps bound after call
 * returns is released by finalize.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.mitefen.data.db.entity.UdharEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import util.CursorColumns

public class UdharQuery(
    public val dao: UdharDaoImpl,
    public val query: RoomSQLiteQuery,
    public val kind: Int,
) : Callable<Any?> {
    /**
     * Returns column 0 of the first row as a Double, and an empty result or a NULL value gives
     * null. It always releases the query, so kinds 2 and up are a single read.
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
            cursor.close()
            query.release()
        }
    }

    /**
     * Maps every row to an UdharEntity. id, transaction_id, customer_name and customer_phone must
     * be non-NULL or the !! throws NullPointerException, while note and settled_at may be null.
     */
    fun fetchUdharList(): ArrayList<UdharEntity> {
        val cursor = query(dao.__db, query, false, null)
        try {
            val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
            val cursorIndexOfTransactionId = CursorColumns.columnIndex(cursor, "transaction_id")
            val cursorIndexOfCustomerName = CursorColumns.columnIndex(cursor, "customer_name")
            val cursorIndexOfCustomerPhone = CursorColumns.columnIndex(cursor, "customer_phone")
            val cursorIndexOfAmount = CursorColumns.columnIndex(cursor, "amount")
            val cursorIndexOfNote = CursorColumns.columnIndex(cursor, "note")
            val cursorIndexOfCreatedAt = CursorColumns.columnIndex(cursor, "created_at")
            val cursorIndexOfSettledAt = CursorColumns.columnIndex(cursor, "settled_at")
            // An empty result yields an empty list, which kind 1 then turns into null.
            val _result = ArrayList<UdharEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val _item: UdharEntity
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
                val tmpCustomerName: String?
                if (cursor.isNull(cursorIndexOfCustomerName)) {
                    tmpCustomerName = null
                } else {
                    tmpCustomerName = cursor.getString(cursorIndexOfCustomerName)
                }
                val tmpCustomerPhone: String?
                if (cursor.isNull(cursorIndexOfCustomerPhone)) {
                    tmpCustomerPhone = null
                } else {
                    tmpCustomerPhone = cursor.getString(cursorIndexOfCustomerPhone)
                }
                // amount and created_at are read as primitives without an isNull check.
                val tmpAmount: Double
                tmpAmount = cursor.getDouble(cursorIndexOfAmount)
                val tmpNote: String?
                if (cursor.isNull(cursorIndexOfNote)) {
                    tmpNote = null
                } else {
                    tmpNote = cursor.getString(cursorIndexOfNote)
                }
                val tmpCreatedAt: Long
                tmpCreatedAt = cursor.getLong(cursorIndexOfCreatedAt)
                val tmpSettledAt: Long?
                if (cursor.isNull(cursorIndexOfSettledAt)) {
                    tmpSettledAt = null
                } else {
                    tmpSettledAt = cursor.getLong(cursorIndexOfSettledAt)
                }
                _item = UdharEntity(tmpId!!,tmpTransactionId!!,tmpCustomerName!!,tmpCustomerPhone!!,tmpAmount,tmpNote,tmpCreatedAt,tmpSettledAt)
                _result.add(_item)
            }
            return _result
        } finally {
            cursor.close()
            // kind 0 keeps the query until finalize()
            if (kind != 0) {
                query.release()
            }
        }
    }

    /**
     * Any kind other than 0 and 1 reads a Double, so kind 2 and every unlisted value behave the
     * same.
     */
    public override fun call(): Any? {
        when (kind) {
            0 -> return fetchUdharList()
            // Kind 1 still maps every row before it takes the first, so a 50-row result builds 50
            // entities in order to return one.
            1 -> return fetchUdharList().firstOrNull()
            2 -> return fetchSingleDouble()
            else -> return fetchSingleDouble()
        }
    }

    /**
     * Pairs with the finally block in fetchUdharList. Kinds other than 0 have already released the
     * query there, so only kind 0 releases it here.
     */
    public fun finalize() {
        when (kind) {
            0 -> query.release()
        }
    }
}
