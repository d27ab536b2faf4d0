/*
 * Runs voice-alias reads for VoiceAliasDaoImpl as a Callable that serves a single call. Kind 0
 * returns an Int from the first column of the first row, and every other kind maps the first row
 * to a VoiceAliasEntity. Both return null when the query yields no row. Each branch closes the
 * cursor and releases the query in finally, and there is no finalize.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.mitefen.data.db.entity.VoiceAliasEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import util.CursorColumns

class VoiceAliasQuery(
    val dao: VoiceAliasDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                // result stays null unless moveToFirst succeeds. A NULL in column 0 also ends up
                // as null, so the caller sees the same value in both cases.
                var result: Int? = null
                val cursor = query(dao.__db, query, false, null)
                try {
                    val _result: Int?
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = cursor.getInt(0)
                        }
                        result = _result
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                var result: VoiceAliasEntity? = null
                val cursor = query(dao.__db, query, false, null)
                try {
                    // Six columns are mapped by name, and all three text columns are forced
                    // non-null, so a NULL id, spoken_text or item_id throws NullPointerException.
                    val cursorIndexOfId = CursorColumns.columnIndex(cursor, "id")
                    val cursorIndexOfSpokenText = CursorColumns.columnIndex(cursor, "spoken_text")
                    val cursorIndexOfItemId = CursorColumns.columnIndex(cursor, "item_id")
                    val cursorIndexOfUsageCount = CursorColumns.columnIndex(cursor, "usage_count")
                    val cursorIndexOfCreatedAt = CursorColumns.columnIndex(cursor, "created_at")
                    val cursorIndexOfUpdatedAt = CursorColumns.columnIndex(cursor, "updated_at")
                    // Only the first row is read and later rows are ignored. With no row, null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        val tmpId: String?
                        if (cursor.isNull(cursorIndexOfId)) {
                            tmpId = null
                        } else {
                            tmpId = cursor.getString(cursorIndexOfId)
                        }
                        val tmpSpokenText: String?
                        if (cursor.isNull(cursorIndexOfSpokenText)) {
                            tmpSpokenText = null
                        } else {
                            tmpSpokenText = cursor.getString(cursorIndexOfSpokenText)
                        }
                        val tmpItemId: String?
                        if (cursor.isNull(cursorIndexOfItemId)) {
                            tmpItemId = null
                        } else {
                            tmpItemId = cursor.getString(cursorIndexOfItemId)
                        }
                        // usage_count, created_at and updated_at are primitives read without
                        // isNull checks.
                        val tmpUsageCount: Int
                        tmpUsageCount = cursor.getInt(cursorIndexOfUsageCount)
                        val tmpCreatedAt: Long
                        tmpCreatedAt = cursor.getLong(cursorIndexOfCreatedAt)
                        val tmpUpdatedAt: Long
                        tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt)
                        result = VoiceAliasEntity(tmpId!!,tmpSpokenText!!,tmpItemId!!,tmpUsageCount,tmpCreatedAt,tmpUpdatedAt)
                    }
                    return result
                } finally {
                    // Releasing in finally means the query is given up even when mapping throws,
                    // so a retry needs a new instance with a fresh query.
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
