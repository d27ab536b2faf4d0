/*
 * Adapts ItemDao to the ItemRepository interface. Reads map each stored entity to an ItemRecord,
 * and every write passes the injected clock's current time to the DAO, so timestamps come from
 * that Clock rather than the system time.
 */
package com.mitefen.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import time.Clock
import model.ItemRecord
import repository.ItemRepository
import com.mitefen.data.db.dao.ItemDao
import com.mitefen.data.db.entity.ItemEntity

class RoomItemRepository(
    val dao: ItemDao,
    private val clock: Clock,
) : ItemRepository {

    /**
     * The outer map transforms each list emitted by the DAO flow, and the inner map converts every
     * entity in that list.
     */
    override fun observeActiveItems(): Flow<List<ItemRecord>> =
        dao.observeActiveItems().map { entities -> entities.map { it.toRecord() } }

    /**
     * Returns an [ItemRecord] for [id], or null if no item is stored for it.
     */
    override suspend fun findItemById(id: String): ItemRecord? =
        dao.getById(id)?.toRecord()

    /**
     * The unit field is not read from the entity; every record gets the same fixed value.
     */
    private fun ItemEntity.toRecord() = let { entity ->
            ItemRecord(
                id                  = entity.id,
                name                = entity.name,
                price               = entity.price,
                unit                = "",
                lastPriceUpdatedAt  = entity.lastPriceUpdatedAt,
            )
        }

    /**
     * Upserts the item into Room.
     */
    override suspend fun saveItem(item: ItemRecord) {
        // This single time read becomes updatedAt. lastPriceUpdatedAt is carried over from the
        // record unchanged, and syncedAt is set to null on every save.
        val now = clock.currentTimeMillis()
        val entity = ItemEntity(
            id                  = item.id,
            name                = item.name,
            price               = item.price,
            updatedAt           = now,
            syncedAt            = null,
            lastPriceUpdatedAt  = item.lastPriceUpdatedAt,
        )
        dao.upsert(entity)
    }

    override suspend fun updatePrice(itemId: String, newPrice: Double) =
        dao.updatePrice(itemId, newPrice, clock.currentTimeMillis())

    override suspend fun deactivateItem(itemId: String) = dao.archive(itemId, clock.currentTimeMillis())

    override suspend fun incrementFrequency(itemId: String) =
        dao.incrementFrequency(itemId, clock.currentTimeMillis())
}
