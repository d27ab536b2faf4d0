package com.mitefen.data.repository

import com.mitefen.data.db.dao.VoiceAliasDao
import com.mitefen.domain.model.VoiceAliasMatch
import repository.VoiceAliasRepository
import time.Clock
import java.util.UUID

/**
 * Room-backed voice alias lookup and insertion.
 */
class RoomVoiceAliasRepository(
    private val dao: VoiceAliasDao,
    private val clock: Clock,
) : VoiceAliasRepository {

    /**
     * Look up an active alias for [spokenText].
     * Returns null if no active alias matches.
     */
    override suspend fun findActiveAlias(spokenText: String): VoiceAliasMatch? =
        dao.findActiveBySpokenText(spokenText)
            ?.let { VoiceAliasMatch(aliasId = it.id, usageCount = it.usageCount, itemId = it.itemId) }

    /**
     * Insert a new alias, ignoring conflicts with existing rows.
     *
     * @param spokenText Spoken text the alias matches.
     * @param itemId     Item id to resolve to.
     * @param confidence Confidence hint stored with the alias.
     */
    override suspend fun insertAlias(
        spokenText: String,
        itemId: String,
        confidence: Int,
    ) {
        // Created and updated share one timestamp, so a new row has them equal.
        val now = clock.currentTimeMillis()
        // Every row gets a fresh random id, so a repeated alias is ignored only if the table
        // constrains other columns.
        dao.insertOrIgnore(
            com.mitefen.data.db.entity.VoiceAliasEntity(
                id          = UUID.randomUUID().toString(),
                spokenText  = spokenText,
                itemId      = itemId,
                usageCount  = confidence,
                createdAt   = now,
                updatedAt   = now,
            )
        )
    }

    /** Number of stored aliases. */
    suspend fun count(): Int = dao.count()
}
