/*
 * Catalogue contract: lists observe active items as a Flow, and one-off suspend calls read or
 * change a single item by id.
 */
package repository

import kotlinx.coroutines.flow.Flow
import model.ItemRecord

interface ItemRepository {
    fun observeActiveItems(): Flow<List<ItemRecord>>

    suspend fun findItemById(id: String): ItemRecord?

    suspend fun saveItem(item: ItemRecord)

    suspend fun updatePrice(itemId: String, newPrice: Double)

    suspend fun deactivateItem(itemId: String)

    suspend fun incrementFrequency(itemId: String)
}
