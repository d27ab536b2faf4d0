/*
 * Writes a new price for one item through the Room DAO, stamped with the current time.
 */
package app.injection

import com.mitefen.app.CatalogViewModel
import com.mitefen.data.repository.RoomItemRepository

/**
 * Updates item price.
 */
suspend fun updateItemPriceTask(
    viewModel: CatalogViewModel,
    itemId: String,
    newPrice: Double
) {
    // The cast throws for non-Room repositories.
    val repository = viewModel.itemRepository as RoomItemRepository
    val now = System.currentTimeMillis()
    repository.dao.updatePrice(itemId, newPrice, now)
}
