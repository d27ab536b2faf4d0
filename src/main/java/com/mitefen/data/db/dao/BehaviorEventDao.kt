/*
 * Appends behavior events and reads them back in timestamp order, either for one session or all at
 * once, plus a count of unmatched outcomes.
 */
package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mitefen.data.db.entity.BehaviorEventEntity

@Dao
interface BehaviorEventDao {

    @Insert
    suspend fun insert(event: BehaviorEventEntity)

    @Query("SELECT * FROM behavior_events WHERE sessionId = :sessionId ORDER BY timestampMs ASC")
    suspend fun queryBySession(sessionId: String): List<BehaviorEventEntity>

    @Query("SELECT * FROM behavior_events ORDER BY timestampMs ASC")
    suspend fun queryAll(): List<BehaviorEventEntity>

    /**
     * Counts across every session, not just one.
     */
    @Query("SELECT COUNT(*) FROM behavior_events WHERE matchOutcome = 'NO_MATCH'")
    suspend fun noMatchCount(): Int
}
