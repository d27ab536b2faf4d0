/*
 * Runs a prepared behavior_events statement when the DAO's suspend methods invoke it as a
 * Callable, using dao.database for the connection. The instance owns its statement: whichever
 * branch runs closes the cursor and releases the statement in a finally block, so the statement is
 * no longer usable after the first call. Kinds 0 and 1 share one row mapper, and any other kind
 * reads a single integer.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import util.CursorColumns
import com.mitefen.data.db.entity.BehaviorEventEntity
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.query

// Queries on the behavior_events table: kinds 0 and 1 return List<BehaviorEventEntity>,
// kind 2 returns a single count or null.
class BehaviorEventQuery(
    @JvmField val dao: BehaviorEventDaoImpl,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val queryType: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (queryType) {
            // The two list kinds differ only in the SQL the DAO built, such as sort order, not in
            // how rows are read.
            0, 1 -> readEvents()

            else -> {
                // Any kind other than 0 or 1 lands here, including the 2 used by the count query.
                val cursor = query(dao.database, statement, false, null)
                try {
                    // Only the first row is read; an empty result or a NULL cell yields null
                    // rather than 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }

    private fun readEvents(): ArrayList<BehaviorEventEntity> {
        val cursor = query(dao.database, statement, false, null)
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on the column order that SELECT * returns.
            val idIdx = CursorColumns.columnIndex(cursor, "id")
            val eventTypeIdx = CursorColumns.columnIndex(cursor, "eventType")
            val sessionIdIdx = CursorColumns.columnIndex(cursor, "sessionId")
            val timestampMsIdx = CursorColumns.columnIndex(cursor, "timestampMs")
            val transcriptIdx = CursorColumns.columnIndex(cursor, "transcript")
            val matchStrategyIdx = CursorColumns.columnIndex(cursor, "matchStrategy")
            val matchOutcomeIdx = CursorColumns.columnIndex(cursor, "matchOutcome")
            val confidenceIdx = CursorColumns.columnIndex(cursor, "confidence")
            val itemNameIdx = CursorColumns.columnIndex(cursor, "itemName")
            val quantityIdx = CursorColumns.columnIndex(cursor, "quantity")
            val correctionActionIdx = CursorColumns.columnIndex(cursor, "correctionAction")
            val catalogSizeIdx = CursorColumns.columnIndex(cursor, "catalogSize")
            val sourceIdx = CursorColumns.columnIndex(cursor, "source")
            val totalIdx = CursorColumns.columnIndex(cursor, "total")
            val itemCountIdx = CursorColumns.columnIndex(cursor, "itemCount")
            val durationMsIdx = CursorColumns.columnIndex(cursor, "durationMs")
            val stateAtAbandonIdx = CursorColumns.columnIndex(cursor, "stateAtAbandon")
            // The list is sized from the row count, so it does not grow while rows are added.
            val result = ArrayList<BehaviorEventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // id and timestampMs are read without a null check, unlike the other columns,
                // which turn NULL into null.
                val id = cursor.getLong(idIdx)
                val eventType = if (cursor.isNull(eventTypeIdx)) null else cursor.getString(eventTypeIdx)
                val sessionId = if (cursor.isNull(sessionIdIdx)) null else cursor.getString(sessionIdIdx)
                val timestampMs = cursor.getLong(timestampMsIdx)
                val transcript = if (cursor.isNull(transcriptIdx)) null else cursor.getString(transcriptIdx)
                val matchStrategy = if (cursor.isNull(matchStrategyIdx)) null else cursor.getString(matchStrategyIdx)
                val matchOutcome = if (cursor.isNull(matchOutcomeIdx)) null else cursor.getString(matchOutcomeIdx)
                // confidence is read as a Float and total as a Double; quantity, catalogSize and
                // itemCount are read as Int and durationMs as Long.
                val confidence = if (cursor.isNull(confidenceIdx)) null else cursor.getFloat(confidenceIdx)
                val itemName = if (cursor.isNull(itemNameIdx)) null else cursor.getString(itemNameIdx)
                val quantity = if (cursor.isNull(quantityIdx)) null else cursor.getInt(quantityIdx)
                val correctionAction = if (cursor.isNull(correctionActionIdx)) null else cursor.getString(correctionActionIdx)
                val catalogSize = if (cursor.isNull(catalogSizeIdx)) null else cursor.getInt(catalogSizeIdx)
                val source = if (cursor.isNull(sourceIdx)) null else cursor.getString(sourceIdx)
                val total = if (cursor.isNull(totalIdx)) null else cursor.getDouble(totalIdx)
                val itemCount = if (cursor.isNull(itemCountIdx)) null else cursor.getInt(itemCountIdx)
                val durationMs = if (cursor.isNull(durationMsIdx)) null else cursor.getLong(durationMsIdx)
                val stateAtAbandon = if (cursor.isNull(stateAtAbandonIdx)) null else cursor.getString(stateAtAbandonIdx)
                // eventType and sessionId are asserted non-null, so a row with NULL in either
                // throws NullPointerException and the whole call fails. The finally block still
                // closes the cursor and releases the statement.
                result.add(
                    BehaviorEventEntity(
                        id = id,
                        eventType = eventType!!,
                        sessionId = sessionId!!,
                        timestampMs = timestampMs,
                        transcript = transcript,
                        matchStrategy = matchStrategy,
                        matchOutcome = matchOutcome,
                        confidence = confidence,
                        itemName = itemName,
                        quantity = quantity,
                        correctionAction = correctionAction,
                        catalogSize = catalogSize,
                        source = source,
                        total = total,
                        itemCount = itemCount,
                        durationMs = durationMs,
                        stateAtAbandon = stateAtAbandon
                    )
                )
            }
            return result
        } finally {
            // Runs on success and failure alike, after the list is fully built, so the caller gets
            // a list that no longer depends on the cursor.
            cursor.close()
            statement.release()
        }
    }
}
