/*
 * Runs a retry queue: entries are enqueued, fetched oldest first in batches of ten, then deleted
 * on success or given a failure count and error.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.SyncQueueEntity

@Dao
interface SyncQueueDao {

    /**
     * Entries that reach three failures are no longer returned, but they stay in the table and
     * still count in count() until delete or dropOldest removes them.
     */
    @Query("SELECT * FROM sync_queue WHERE retry_count < 3 ORDER BY created_at ASC LIMIT 10")
    suspend fun getPending(): List<SyncQueueEntity>

    @Query("SELECT COUNT(*) FROM sync_queue")
    suspend fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun enqueue(entry: SyncQueueEntity)

    @Query("DELETE FROM sync_queue WHERE id = :id")
    suspend fun delete(id: String)

    @Query("UPDATE sync_queue SET retry_count = retry_count + 1, last_attempted_at = :attemptedAt, last_error = :error WHERE id = :id")
    suspend fun recordFailure(id: String, attemptedAt: Long, error: String?)

    @Query("DELETE FROM sync_queue WHERE id IN (SELECT id FROM sync_queue ORDER BY created_at ASC LIMIT :count)")
    suspend fun dropOldest(count: Int)
}
