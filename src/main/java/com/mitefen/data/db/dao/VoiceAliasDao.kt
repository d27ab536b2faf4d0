package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.VoiceAliasEntity

@Dao
interface VoiceAliasDao {

    /**
     * NOCASE in SQLite folds only ASCII letters, so case in other scripts must match exactly.
     * Suppressed aliases are never returned.
     */
    @Query("SELECT * FROM voice_aliases WHERE spoken_text = :spokenText COLLATE NOCASE AND suppressed = 0 LIMIT 1")
    suspend fun findActiveBySpokenText(spokenText: String): VoiceAliasEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(alias: VoiceAliasEntity)

    /**
     * The increment runs inside SQL, so concurrent uses are not lost.
     */
    @Query("UPDATE voice_aliases SET usageCount = usageCount + 1, updated_at = :updatedAt WHERE id = :id")
    suspend fun incrementUsage(id: String, updatedAt: Long)

    /**
     * Suppressed aliases are not counted.
     */
    @Query("SELECT COUNT(*) FROM voice_aliases WHERE suppressed = 0")
    suspend fun count(): Int
}
