/*
 * Records sales with their line items and answers questions about a time window: totals,
 * per-method sums, counts, top item, busiest hour and how many days have data. Most queries take
 * an inclusive epoch-millisecond window on confirmed_at and keep only status 'SUCCESS'.
 * confirmWithItems writes the items and the confirming update in one transaction.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.TransactionItemEntity

@Dao
interface TransactionDao {

    @Query("""
        SELECT * FROM transactions
        WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
          AND status = 'SUCCESS'
          AND paymentMethod != 'UDHAR'
        ORDER BY confirmed_at DESC
    """)
    /**
     * Both bounds are inclusive, so a sale stamped exactly at toEpochMs also falls in a window
     * starting there; unlike the sums, dismissed sales are still listed here.
     */
    suspend fun getForDay(fromEpochMs: Long, toEpochMs: Long): List<TransactionEntity>

    @Query("""
        SELECT COALESCE(SUM(total), 0.0) FROM transactions
        WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
          AND status = 'SUCCESS'
          AND paymentMethod != 'UDHAR'
          AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Leaves out 'UDHAR' sales, and a row whose paymentMethod is NULL fails the != test and is
     * left out too; COALESCE turns an empty window into 0.0 instead of null.
     */
    suspend fun getTotalSalesForDay(fromEpochMs: Long, toEpochMs: Long): Double

    @Query("""
        SELECT COALESCE(SUM(total), 0.0) FROM transactions
        WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
          AND status = 'SUCCESS'
          AND paymentMethod = :paymentMethod
          AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Matches one method exactly, so passing 'UDHAR' does sum udhar sales.
     */
    suspend fun getSumByPaymentMethodForDay(fromEpochMs: Long, toEpochMs: Long, paymentMethod: String): Double

    @Query("""
        SELECT COALESCE(SUM(total), 0.0) FROM transactions
        WHERE confirmed_at >= :sevenDaysAgoMs AND confirmed_at <= :todayStartMs
          AND status = 'SUCCESS'
          AND paymentMethod != 'UDHAR'
          AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Returns the summed total over the window with the day total's filters, not divided by any
     * day count.
     */
    suspend fun getSevenDayAverage(sevenDaysAgoMs: Long, todayStartMs: Long): Double

    @Query("""
        SELECT COUNT(*) FROM transactions
        WHERE initiated_at >= :fromEpochMs AND initiated_at <= :toEpochMs
    """)
    suspend fun getInitiatedCountForDay(fromEpochMs: Long, toEpochMs: Long): Int

    @Query("""
        SELECT COUNT(*) FROM transactions
        WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
          AND status = 'SUCCESS'
          AND confirmationMode != 'DISMISSED'
    """)
    suspend fun getConfirmedCountForDay(fromEpochMs: Long, toEpochMs: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransaction(transaction: TransactionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactionItems(items: List<TransactionItemEntity>)

    @Query("SELECT * FROM transactions WHERE id = :id")
    suspend fun getById(id: String): TransactionEntity?

    @Query("SELECT * FROM transactions WHERE status = :status")
    suspend fun getByStatus(status: String): List<TransactionEntity>

    @Query("SELECT * FROM transaction_items WHERE transactionId = :transactionId")
    suspend fun getItemsForTransaction(transactionId: String): List<TransactionItemEntity>

    @Query("""
        SELECT itemName FROM transaction_items
        WHERE transactionId IN (
            SELECT id FROM transactions
            WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
              AND status = 'SUCCESS'
              AND confirmationMode != 'DISMISSED'
        )
        GROUP BY itemName
        ORDER BY SUM(qty) DESC
        LIMIT 1
    """)
    /**
     * Sums qty per itemName over qualifying sales and returns the name with the largest sum; null
     * when none match, and a tie picks any one of them.
     */
    suspend fun getTopItemNameForDay(fromEpochMs: Long, toEpochMs: Long): String?

    @Query("""
        SELECT SUM(ti.qty) FROM transaction_items ti
        INNER JOIN transactions t ON t.id = ti.transactionId
        WHERE t.confirmed_at >= :fromEpochMs AND t.confirmed_at <= :toEpochMs
          AND t.status = 'SUCCESS' AND t.confirmationMode != 'DISMISSED' AND ti.itemName = :itemName
    """)
    /**
     * SUM over no matching rows is NULL, hence the nullable Int rather than 0.
     */
    suspend fun getQtyForItemInDay(fromEpochMs: Long, toEpochMs: Long, itemName: String): Int?

    @Query("""
        SELECT CAST(((confirmed_at - :fromEpochMs) / 3600000) AS INTEGER)
        FROM transactions
        WHERE confirmed_at >= :fromEpochMs AND confirmed_at <= :toEpochMs
          AND status = 'SUCCESS' AND confirmationMode != 'DISMISSED'
        GROUP BY CAST(((confirmed_at - :fromEpochMs) / 3600000) AS INTEGER)
        ORDER BY COUNT(*) DESC LIMIT 1
    """)
    /**
     * Gives the hour offset from fromEpochMs with the most sales, by integer division: a sale
     * 9,000,000 ms after the start lands in hour 2 (9,000,000 / 3,600,000). Null when no sales
     * match; ties are arbitrary.
     */
    suspend fun getPeakHourForDay(fromEpochMs: Long, toEpochMs: Long): Int?

    @Query("""
        SELECT COUNT(DISTINCT CAST((confirmed_at / 86400000) AS INTEGER))
        FROM transactions
        WHERE confirmed_at >= :fromEpochMs
          AND status = 'SUCCESS'
    """)
    /**
     * Dividing by 86,400,000 gives whole UTC days since the epoch, so days split at UTC midnight;
     * there is no upper bound and dismissed rows count.
     */
    suspend fun countDistinctDaysWithData(fromEpochMs: Long): Int

    @Query("""
        UPDATE transactions
        SET status = :status, total = :total, paymentMethod = :paymentMethod,
            confirmationMode = :confirmationMode, confirmed_at = :confirmedAt, duration_ms = :durationMs
        WHERE id = :id
    """)
    /**
     * Returns the number of rows updated, which is 0 when no transaction has this id.
     */
    suspend fun confirm(
        id: String, status: String, total: Double, paymentMethod: String?,
        confirmationMode: String, confirmedAt: Long, durationMs: Long
    ): Int

    @Query("UPDATE transactions SET is_synced = 1, synced_at = :syncedAt WHERE id = :id")
    suspend fun markSynced(id: String, syncedAt: Long)

    @Query("UPDATE transactions SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: String, status: String)

    /**
     * Runs as one Room transaction, so if either step throws both roll back; a missing id only
     * makes confirm return 0 without throwing, which leaves the items inserted.
     */
    @androidx.room.Transaction
    suspend fun confirmWithItems(
        id: String, status: String, total: Double, paymentMethod: String?,
        confirmationMode: String, confirmedAt: Long, durationMs: Long,
        items: List<TransactionItemEntity>
    ) {
        insertTransactionItems(items)
        confirm(id, status, total, paymentMethod, confirmationMode, confirmedAt, durationMs)
    }
}
