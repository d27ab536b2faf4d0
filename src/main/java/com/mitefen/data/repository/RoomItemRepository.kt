package com.mitefen.data.repository

import clock.Clock
import model.ItemRecord
import repository.ItemRepository
import com.mitefen.data.db.dao.ItemDao
import com.mitefen.data.db.entity.ItemEntity

class RoomItemRepository(
    private val dao: ItemDao,
    private val clock: Clock,
) : ItemRepository {

    /**
     * Returns an [ItemRecord] for [id], or null if no item is stored for it.
     */
    override suspend fun findItemById(id: String): ItemRecord? =
        dao.getById(id)?.let { entity ->
            ItemRecord(
                id                  = entity.id,
                name                = entity.name,
                price               = entity.price,
                category            = "",
                lastPriceUpdatedAt  = entity.lastPriceUpdatedAt,
            )
        }

    /**
     * Upserts the item into Room.
     */
    override suspend fun saveItem(item: ItemRecord) {
        // Time comes from the injected clock, so updatedAt can be fixed in tests.
        val now = clock.currentTimeMillis()
        // Only the fields of ItemRecord are stored; updatedAt is stamped here on every save.
        val entity = ItemEntity(
            id                  = item.id,
            name                = item.name,
            price               = item.price,
            updatedAt           = now,
            lastPriceUpdatedAt  = null,
        )
        // One upsert serves both new and existing ids.
        dao.upsert(entity)
    }
}
