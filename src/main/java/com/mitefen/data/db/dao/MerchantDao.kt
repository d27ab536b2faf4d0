/*
 * Keeps the merchant profile, which is read from the single row whose id is 'local'.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.MerchantEntity

@Dao
interface MerchantDao {

    @Query("SELECT * FROM merchant WHERE id = 'local' LIMIT 1")
    suspend fun get(): MerchantEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(merchant: MerchantEntity)

    /**
     * Accepts any id, unlike get, which only reads 'local'.
     */
    @Query("UPDATE merchant SET last_synced_at = :syncedAt WHERE id = :id")
    suspend fun markSynced(id: String, syncedAt: Long)
}
