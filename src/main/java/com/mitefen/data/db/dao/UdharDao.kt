package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.UdharEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UdharDao {

    @Query("""
        SELECT COALESCE(SUM(total), 0.0) FROM udhar
        WHERE isSettled = 0
          AND created_at >= :fromEpochMs AND created_at <= :toEpochMs
          AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Filters on created_at, not on when it was settled, so this is udhar raised that day that is
     * still open.
     */
    suspend fun getOutstandingUdharForDay(fromEpochMs: Long, toEpochMs: Long): Double

    @Query("""
        SELECT COALESCE(SUM(total), 0.0) FROM udhar
        WHERE isSettled = 0 AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Rows with a null confirmationMode fail the != test and are left out of the total.
     */
    suspend fun getTotalOutstandingUdhar(): Double

    @Query("""
        SELECT * FROM udhar
        WHERE customerPhone = :phone AND isSettled = 0
          AND confirmationMode != 'DISMISSED'
    """)
    /**
     * Room returns only the first row, in no defined order, when one phone has several unsettled
     * entries.
     */
    suspend fun getByCustomerPhone(phone: String): UdharEntity?

    @Query("SELECT * FROM udhar WHERE is_synced = 0 ORDER BY created_at ASC")
    fun observePending(): Flow<List<UdharEntity>>

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UdharEntity)

    /**
     * Sets isSettled and settledAt together; has no effect when the id is absent.
     */
    @Query("UPDATE udhar SET isSettled = 1, settledAt = :settledAt WHERE id = :id")
    suspend fun markSettled(id: String, settledAt: Long)
}
