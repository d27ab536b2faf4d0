/*
 * Runs sync-queue reads for SyncQueueDaoImpl as a Callable whose result type depends on kind. Kind
 * 0 reads a single integer from the first column of the first row. Any other kind maps every row
 * into a SyncQueueEntity list. Both branches open a cursor on dao.__db, then close it and release
 * the query in finally, so the query is spent after the first call.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.mitefen.data.db.entity.SyncQueueEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import util.CursorColumns

class SyncQueueQuery(
    val dao: SyncQueueDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                // Reads column 0 by position, so the SQL must select the integer as its first
                // column. No column name is looked up.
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
            else -> {
                val cursor = query(dao.__db, query, false, null)
                try {
                    // The nine entity columns are located by name once, before the loop, and every
                    // row is read through these indexes.
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfEntityType = CursorColumns.columnIndex(cursor, "entity_type")
                    val cursorIndexOfEntityId = CursorColumns.columnIndex(cursor, "entity_id")
                    val cursorIndexOfOperation = CursorColumns.columnIndex(cursor, "operation")
                    val cursorIndexOfPayload = CursorColumns.columnIndex(cursor, "payload")
                    val cursorIndexOfCreatedAt = CursorColumns.columnIndex(cursor, "created_at")
                    val cursorIndexOfRetryCount = CursorColumns.columnIndex(cursor, "retry_count")
                    val cursorIndexOfLastAttempt = CursorColumns.columnIndex(cursor, "last_attempt")
                    val cursorIndexOfErrorMessage = CursorColumns.columnIndex(cursor, "error_message")
                    // Presized to the row count, so a result of 5 queued entries allocates room
                    // for exactly 5.
                    val _result = ArrayList<SyncQueueEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _item: SyncQueueEntity
                        // Every text column is read behind an isNull guard, but only error_message
                        // may stay null in the finished entity.
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpEntityType: String?
                        if (cursor.isNull(cursorIndexOfEntityType)) {
                            tmpEntityType = null
                        } else {
                            tmpEntityType = cursor.getString(cursorIndexOfEntityType)
                        }
                        val tmpEntityId: String?
                        if (cursor.isNull(cursorIndexOfEntityId)) {
                            tmpEntityId = null
                        } else {
                            tmpEntityId = cursor.getString(cursorIndexOfEntityId)
                        }
                        val tmpOperation: String?
                        if (cursor.isNull(cursorIndexOfOperation)) {
                            tmpOperation = null
                        } else {
                            tmpOperation = cursor.getString(cursorIndexOfOperation)
                        }
                        val tmpPayload: String?
                        if (cursor.isNull(cursorIndexOfPayload)) {
                            tmpPayload = null
                        } else {
                            tmpPayload = cursor.getString(cursorIndexOfPayload)
                        }
                        // created_at and retry_count are read directly as primitives, while
                        // last_attempt and error_message keep their nullability.
                        val tmpCreatedAt: Long
                        tmpCreatedAt = cursor.getLong(cursorIndexOfCreatedAt)
                        val tmpRetryCount: Int
                        tmpRetryCount = cursor.getInt(cursorIndexOfRetryCount)
                        val tmpLastAttempt: Long?
                        if (cursor.isNull(cursorIndexOfLastAttempt)) {
                            tmpLastAttempt = null
                        } else {
                            tmpLastAttempt = cursor.getLong(cursorIndexOfLastAttempt)
                        }
                        val tmpErrorMessage: String?
                        if (cursor.isNull(cursorIndexOfErrorMessage)) {
                            tmpErrorMessage = null
                        } else {
                            tmpErrorMessage = cursor.getString(cursorIndexOfErrorMessage)
                        }
                        // The !! on id, entity_type, entity_id, operation and payload makes a NULL
                        // in any of them throw NullPointerException. That ends the read and skips
                        // the remaining rows.
                        _item = SyncQueueEntity(tmpId!!,tmpEntityType!!,tmpEntityId!!,tmpOperation!!,tmpPayload!!,tmpCreatedAt,tmpRetryCount,tmpLastAttempt,tmpErrorMessage)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Unlike the list branch of ItemQuery, this releases the query, so the list
                    // kind is also a single read, and there is no finalize to clean up later.
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
