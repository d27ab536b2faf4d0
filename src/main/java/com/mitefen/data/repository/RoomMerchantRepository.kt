/*
 * Keeps the single merchant record that dao.get() returns. createIfAbsent writes it once,
 * updateMerchant patches it, and getMerchant maps it to MerchantInfo, whose presence also picks
 * the start state. Blank strings stand for unset values: updateMerchant keeps the stored value
 * when given null or blank input, and getMerchant turns a blank upiVpa into null.
 */
package com.mitefen.data.repository

import app.injection.AppStartState
import com.mitefen.data.db.dao.MerchantDao
import com.mitefen.data.db.entity.MerchantEntity
import com.mitefen.domain.model.MerchantInfo
import repository.MerchantRepository
import time.Clock

class RoomMerchantRepository(
    private val dao: MerchantDao,
    private val clock: Clock,
) : MerchantRepository {

    override suspend fun updateMerchant(name: String?, upiVpa: String?) {
        // With no stored merchant this returns without writing, so an update never creates one;
        // each argument is trimmed and a null or blank one (e.g. "  ") keeps the stored value,
        // while isFirstTransactionDone is set true on every call.
        val entity = dao.get() ?: return
        dao.upsert(
            entity.copy(
                name = name?.trim()?.takeIf { it.isNotBlank() } ?: entity.name,
                upiVpa = upiVpa?.trim()?.takeIf { it.isNotBlank() } ?: entity.upiVpa,
                isFirstTransactionDone = true,
            )
        )
    }

    /** Stores a new merchant with [language] unless one is stored already. */
    override suspend fun createIfAbsent(id: String, language: String) {
        // Any stored row makes this a no-op, so its id, language and createdAt are never replaced.
        if (dao.get() != null) return
        dao.upsert(
            MerchantEntity(
                id = id,
                upiVpa = "",
                name = null,
                language = language,
                createdAt = clock.currentTimeMillis(),
                syncedAt = null,
            )
        )
    }

    /**
     * THIRD when a merchant is stored, otherwise SECOND.
     */
    override suspend fun initialAppState(): AppStartState =
        if (getMerchant() != null) AppStartState.THIRD else AppStartState.SECOND

    override suspend fun getMerchant(): MerchantInfo? {
        // A null name becomes "", and the "" upiVpa written by createIfAbsent becomes null.
        val e = dao.get() ?: return null
        return MerchantInfo(
            id                     = e.id,
            name                   = e.name ?: "",
            upiVpa                 = e.upiVpa.takeIf { it.isNotBlank() },
            language               = e.language,
            isFirstTransactionDone = e.isFirstTransactionDone,
        )
    }
}
