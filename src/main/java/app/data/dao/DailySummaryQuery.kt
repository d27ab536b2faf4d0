/*
 * Maps the rows of a daily-summary cache query into DailySummaryCacheEntity objects when invoked
 * as a Callable, using dao.database for the connection. Both branches look up the same seven
 * columns by name and build entities with the same argument order. Each branch closes the cursor
 * and releases the statement in a finally block, so the statement is not usable after the first
 * call.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import util.CursorColumns
import com.mitefen.data.db.entity.DailySummaryCacheEntity
import java.util.concurrent.Callable
import androidx.room.util.query

// Queries reading DailySummaryCacheEntity rows: a single row (kind 0) or all rows.
class DailySummaryQuery(
    @JvmField val dao: DailySummaryCacheDaoImpl,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val queryType: Int
) : Callable<Any?> {
    override fun call(): Any? {
        // Only 0 selects the single-row path; every other value, such as 1 or 2, returns the full
        // list.
        return when (queryType) {
            0 -> {
                // First row, or null when there is none
                val cursor = query(dao.database, statement, false, null)
                try {
                    // Looking columns up by name keeps the mapping valid whatever column order the
                    // query returns.
                    val dateIdx = CursorColumns.columnIndex(cursor, "date")
                    val totalSalesIdx = CursorColumns.columnIndex(cursor, "total_sales")
                    val upiSalesIdx = CursorColumns.columnIndex(cursor, "upi_sales")
                    val cashSalesIdx = CursorColumns.columnIndex(cursor, "cash_sales")
                    val transactionCountIdx = CursorColumns.columnIndex(cursor, "transaction_count")
                    val completenessScoreIdx = CursorColumns.columnIndex(cursor, "completeness_score")
                    val invalidatedIdx = CursorColumns.columnIndex(cursor, "invalidated")
                    var result: DailySummaryCacheEntity? = null
                    // Only the first row is read, and any further rows the statement returns are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        // date is the only column given a null check, and it is then asserted
                        // non-null, so a NULL date throws NullPointerException; the numeric
                        // columns are read directly.
                        val date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx)
                        val totalSales = cursor.getDouble(totalSalesIdx)
                        val upiSales = cursor.getDouble(upiSalesIdx)
                        val cashSales = cursor.getDouble(cashSalesIdx)
                        val transactionCount = cursor.getInt(transactionCountIdx)
                        val completenessScore = cursor.getDouble(completenessScoreIdx)
                        // invalidated is passed on as the Int that is stored, not converted to a
                        // Boolean.
                        val invalidated = cursor.getInt(invalidatedIdx)
                        result = DailySummaryCacheEntity(
                            date!!,
                            totalSales,
                            upiSales,
                            cashSales,
                            transactionCount,
                            completenessScore,
                            invalidated
                        )
                    }
                    return result
                } finally {
                    // Runs whether or not the mapping threw, and returns the statement to Room's
                    // pool after the cursor is closed.
                    cursor.close()
                    statement.release()
                }
            }
            else -> {
                // All rows as List<DailySummaryCacheEntity>
                val cursor = query(dao.database, statement, false, null)
                try {
                    val dateIdx = CursorColumns.columnIndex(cursor, "date")
                    val totalSalesIdx = CursorColumns.columnIndex(cursor, "total_sales")
                    val upiSalesIdx = CursorColumns.columnIndex(cursor, "upi_sales")
                    val cashSalesIdx = CursorColumns.columnIndex(cursor, "cash_sales")
                    val transactionCountIdx = CursorColumns.columnIndex(cursor, "transaction_count")
                    val completenessScoreIdx = CursorColumns.columnIndex(cursor, "completeness_score")
                    val invalidatedIdx = CursorColumns.columnIndex(cursor, "invalidated")
                    // The list is sized from the row count; an empty result gives an empty list
                    // rather than null, unlike kind 0.
                    val result = ArrayList<DailySummaryCacheEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val date = if (cursor.isNull(dateIdx)) null else cursor.getString(dateIdx)
                        val totalSales = cursor.getDouble(totalSalesIdx)
                        val upiSales = cursor.getDouble(upiSalesIdx)
                        val cashSales = cursor.getDouble(cashSalesIdx)
                        val transactionCount = cursor.getInt(transactionCountIdx)
                        val completenessScore = cursor.getDouble(completenessScoreIdx)
                        val invalidated = cursor.getInt(invalidatedIdx)
                        // Each row is built with the same argument order as kind 0: date, total,
                        // UPI, cash, transaction count, completeness and invalidated.
                        result.add(
                            DailySummaryCacheEntity(
                                date!!,
                                totalSales,
                                upiSales,
                                cashSales,
                                transactionCount,
                                completenessScore,
                                invalidated
                            )
                        )
                    }
                    return result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
