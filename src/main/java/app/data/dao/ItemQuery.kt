/*
 * Reads item rows from the database into ItemEntity objects, as a Callable that the DAO hands out
 * so the read can run wherever it is scheduled. The kind field picks the shape of the result: 0
 * returns the first matching row or null, and any other value returns every row as a list. Both
 * paths run the bound query against dao.__db, look up columns by name and close the cursor in a
 * finally block. Kind 0 releases the query after its single read, while kind 1 leaves it bound
 * until finalize runs.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.mitefen.data.db.entity.ItemEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import util.CursorColumns

/**
 * dao supplies the database through __db, and query carries the SQL with its bound arguments. kind
 * is only compared by value, and no check rejects values outside those the branches name.
 */
class ItemQuery(
    val dao: ItemDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Returns Any? so that one Callable type can yield either an ItemEntity? or an
     * ArrayList<ItemEntity>. The caller has to cast according to the kind it built the instance
     * with.
     */
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                var result: ItemEntity? = null
                // The cursor opened here belongs to this branch and is closed in the finally
                // block, even when mapping a row throws.
                val cursor = query(dao.__db, query, false, null)
                try {
                    // Column positions are looked up by name once, before any row is read, so
                    // later reads use plain indexes and do not depend on the order of columns in
                    // the SELECT.
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfName = CursorColumns.columnIndex(cursor, "name")
                    val cursorIndexOfPrice = CursorColumns.columnIndex(cursor, "price")
                    val cursorIndexOfFrequency = CursorColumns.columnIndex(cursor, "frequency")
                    val cursorIndexOfIsActive = CursorColumns.columnIndex(cursor, "is_active")
                    val cursorIndexOfSource = CursorColumns.columnIndex(cursor, "source")
                    val cursorIndexOfUpdatedAt = CursorColumns.columnIndex(cursor, "updated_at")
                    val cursorIndexOfSyncedAt = CursorColumns.columnIndex(cursor, "synced_at")
                    val cursorIndexOfLastPriceUpdatedAt = CursorColumns.columnIndex(cursor, "last_price_updated_at")
                    // Only the first row is mapped, and any further rows are ignored. An empty
                    // result leaves result at null, and that null is what call returns.
                    if (cursor.moveToFirst()) {
                        // Text columns and nullable number columns check isNull first, so that a
                        // SQL NULL becomes a Kotlin null rather than a read value.
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpName: String?
                        if (cursor.isNull(cursorIndexOfName)) {
                            tmpName = null
                        } else {
                            tmpName = cursor.getString(cursorIndexOfName)
                        }
                        // price, frequency, is_active and updated_at are read without an isNull
                        // check because the entity takes them as non-null primitives.
                        val tmpPrice: Double
                        tmpPrice = cursor.getDouble(cursorIndexOfPrice)
                        val tmpFrequency: Int
                        tmpFrequency = cursor.getInt(cursorIndexOfFrequency)
                        // is_active is carried as an Int, not a Boolean, and the column value is
                        // passed through unchanged.
                        val tmpIsActive: Int
                        tmpIsActive = cursor.getInt(cursorIndexOfIsActive)
                        val tmpSource: String?
                        if (cursor.isNull(cursorIndexOfSource)) {
                            tmpSource = null
                        } else {
                            tmpSource = cursor.getString(cursorIndexOfSource)
                        }
                        val tmpUpdatedAt: Long
                        tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt)
                        // synced_at and last_price_updated_at stay nullable all the way into the
                        // entity.
                        val tmpSyncedAt: Long?
                        if (cursor.isNull(cursorIndexOfSyncedAt)) {
                            tmpSyncedAt = null
                        } else {
                            tmpSyncedAt = cursor.getLong(cursorIndexOfSyncedAt)
                        }
                        val tmpLastPriceUpdatedAt: Long?
                        if (cursor.isNull(cursorIndexOfLastPriceUpdatedAt)) {
                            tmpLastPriceUpdatedAt = null
                        } else {
                            tmpLastPriceUpdatedAt = cursor.getLong(cursorIndexOfLastPriceUpdatedAt)
                        }
                        // The !! on id, name and source means that a row with NULL in any of those
                        // columns makes call throw NullPointerException instead of returning an
                        // entity.
                        result = ItemEntity(tmpId!!,tmpName!!,tmpPrice,tmpFrequency,tmpIsActive,tmpSource!!,tmpUpdatedAt,tmpSyncedAt,tmpLastPriceUpdatedAt)
                    }
                    return result
                } finally {
                    // After release the query object must not be used again, so an instance built
                    // with kind 0 serves a single read.
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // Unlike kind 0, nothing in this branch releases the query, so it stays bound
                // after call returns and each later call runs it again. finalize releases it for
                // kind 1.
                val cursor = query(dao.__db, query, false, null)
                try {
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfName = CursorColumns.columnIndex(cursor, "name")
                    val cursorIndexOfPrice = CursorColumns.columnIndex(cursor, "price")
                    val cursorIndexOfFrequency = CursorColumns.columnIndex(cursor, "frequency")
                    val cursorIndexOfIsActive = CursorColumns.columnIndex(cursor, "is_active")
                    val cursorIndexOfSource = CursorColumns.columnIndex(cursor, "source")
                    val cursorIndexOfUpdatedAt = CursorColumns.columnIndex(cursor, "updated_at")
                    val cursorIndexOfSyncedAt = CursorColumns.columnIndex(cursor, "synced_at")
                    val cursorIndexOfLastPriceUpdatedAt = CursorColumns.columnIndex(cursor, "last_price_updated_at")
                    // The list is presized to cursor.count. A 3-row result allocates capacity 3,
                    // and the list never grows during the loop.
                    val _result = ArrayList<ItemEntity>(cursor.count)
                    // moveToNext starts before the first row and visits each row once. With zero
                    // rows the loop body never runs and an empty list is returned.
                    while (cursor.moveToNext()) {
                        val _item: ItemEntity
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpName: String?
                        if (cursor.isNull(cursorIndexOfName)) {
                            tmpName = null
                        } else {
                            tmpName = cursor.getString(cursorIndexOfName)
                        }
                        val tmpPrice: Double
                        tmpPrice = cursor.getDouble(cursorIndexOfPrice)
                        val tmpFrequency: Int
                        tmpFrequency = cursor.getInt(cursorIndexOfFrequency)
                        val tmpIsActive: Int
                        tmpIsActive = cursor.getInt(cursorIndexOfIsActive)
                        val tmpSource: String?
                        if (cursor.isNull(cursorIndexOfSource)) {
                            tmpSource = null
                        } else {
                            tmpSource = cursor.getString(cursorIndexOfSource)
                        }
                        val tmpUpdatedAt: Long
                        tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt)
                        val tmpSyncedAt: Long?
                        if (cursor.isNull(cursorIndexOfSyncedAt)) {
                            tmpSyncedAt = null
                        } else {
                            tmpSyncedAt = cursor.getLong(cursorIndexOfSyncedAt)
                        }
                        val tmpLastPriceUpdatedAt: Long?
                        if (cursor.isNull(cursorIndexOfLastPriceUpdatedAt)) {
                            tmpLastPriceUpdatedAt = null
                        } else {
                            tmpLastPriceUpdatedAt = cursor.getLong(cursorIndexOfLastPriceUpdatedAt)
                        }
                        // The same non-null rule as the single-row path applies here. One row with
                        // a NULL id, name or source aborts the whole read with
                        // NullPointerException, and the rows collected so far are discarded.
                        _item = ItemEntity(tmpId!!,tmpName!!,tmpPrice,tmpFrequency,tmpIsActive,tmpSource!!,tmpUpdatedAt,tmpSyncedAt,tmpLastPriceUpdatedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Releases the query only for kind 1, which matches the branch in call that leaves it bound.
     * Kind 0 has already released it inside call, so it is not released again here.
     */
    public fun finalize() {
        when (kind) {
            1 -> query.release()
        }
    }
}
