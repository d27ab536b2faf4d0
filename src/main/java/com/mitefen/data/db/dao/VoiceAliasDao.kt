package com.mitefen.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mitefen.data.db.entity.VoiceAliasEntity

@Dao
interface VoiceAliasDao {

    /**
     * The spoken text must match exactly, case included. Only aliases of active items are
     * returned, and of several the most used wins.
     */
    @Query("SELECT va.* FROM voice_aliases va INNER JOIN items i ON va.item_id = i.id WHERE va.spoken_text = :spokenText AND i.is_active = 1 ORDER BY va.usage_count DESC LIMIT 1")
    suspend fun findActiveBySpokenText(spokenText: String): VoiceAliasEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(alias: VoiceAliasEntity)

    /**
     * The increment runs inside SQL, so concurrent uses are not lost.
     */
    @Query("UPDATE voice_aliases SET usage_count = usage_count + 1, updated_at = :updatedAt WHERE id = :id")
    suspend fun incrementUsage(id: String, updatedAt: Long)

    /**
     * Counts every alias, including those whose item is inactive.
     */
    @Query("SELECT COUNT(*) FROM voice_aliases")
    suspend fun count(): Int
}
