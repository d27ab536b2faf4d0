/*
 * Keeps one cached summary row per date string, looked up by date; invalidation marks a row stale
 * instead of deleting it.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.DailySummaryCacheEntity

@Dao
interface DailySummaryCacheDao {

    /**
     * Returns the row even when invalidated is 1, so callers must check that flag themselves.
     */
    @Query("SELECT * FROM daily_summary_cache WHERE date = :date")
    suspend fun getForDate(date: String): DailySummaryCacheEntity?

    @Query("SELECT * FROM daily_summary_cache ORDER BY date DESC LIMIT :limit")
    suspend fun getRecent(limit: Int): List<DailySummaryCacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(summary: DailySummaryCacheEntity)

    @Query("UPDATE daily_summary_cache SET invalidated = 1 WHERE date = :date")
    suspend fun invalidate(date: String)
}
