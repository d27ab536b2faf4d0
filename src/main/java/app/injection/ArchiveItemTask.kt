/*
 * Archives one catalog item through the Room DAO, stamping it with the current wall-clock time.
 */
package app.injection

import com.mitefen.app.CatalogViewModel
import com.mitefen.data.repository.RoomItemRepository

/**
 * Archives an item.
 */
suspend fun archiveItemTask(
    viewModel: CatalogViewModel,
    itemId: String
) {
    // The cast throws ClassCastException for any other repository implementation.
    val repository = viewModel.itemRepository as RoomItemRepository
    val now = System.currentTimeMillis()
    repository.dao.archive(itemId, now)
}
