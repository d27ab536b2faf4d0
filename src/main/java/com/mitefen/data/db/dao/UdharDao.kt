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
        SELECT COALESCE(SUM(amount), 0.0) FROM udhar_records
        WHERE settled_at IS NULL
          AND created_at >= :fromEpochMs AND created_at < :toEpochMs
    """)
    /**
     * Filters on created_at, not on when it was settled, so this is udhar raised that day that is
     * still open.
     */
    suspend fun getOutstandingUdharForDay(fromEpochMs: Long, toEpochMs: Long): Double

    @Query("""
        SELECT COALESCE(SUM(amount), 0.0) FROM udhar_records
        WHERE settled_at IS NULL
    """)
    /**
     * Covers all dates, and gives 0.0 rather than NULL when nothing is outstanding.
     */
    suspend fun getTotalOutstandingUdhar(): Double

    @Query("""
        SELECT * FROM udhar_records
        WHERE customer_phone = :phone ORDER BY created_at DESC
    """)
    /**
     * Room returns only the first row, the newest, when one phone has several entries, settled or
     * not.
     */
    suspend fun getByCustomerPhone(phone: String): UdharEntity?

    @Query("SELECT * FROM udhar_records WHERE settled_at IS NULL ORDER BY created_at DESC")
    fun observePending(): Flow<List<UdharEntity>>

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UdharEntity)

    /**
     * Sets settled_at, so the record is no longer outstanding; no effect when the id is absent.
     */
    @Query("UPDATE udhar_records SET settled_at = :settledAt WHERE id = :id")
    suspend fun markSettled(id: String, settledAt: Long)
}
