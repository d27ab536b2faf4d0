/*
 * Seeds the item store with a default catalogue when it is empty, then runs alias seeding. It
 * takes a single snapshot of observeActiveItems with first() and saves each seed item only if that
 * list is empty.
 */
package com.mitefen.app

import com.mitefen.data.seed.SeedAliasRunner
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import model.ItemRecord
import repository.ItemRepository

class DatabaseInitializer @Inject constructor(
    private val itemRepository: ItemRepository,
    private val seedAliasRunner: SeedAliasRunner,
) {
    suspend fun seedIfEmpty() {
        val existing = itemRepository.observeActiveItems().first()
        // Only active items are counted. If every item has been deactivated, saveItem is called
        // for all six seed items again.
        if (existing.isEmpty()) {
            seedItems.forEach { itemRepository.saveItem(it) }
        }
        // Runs on every call, whether or not items were seeded just before.
        seedAliasRunner.seedAliases()
    }

    private companion object {
        // Default catalogue saved when there are no active items yet.
        val seedItems = listOf(
            ItemRecord("chai", "Chai", 20.0, "cup", null),
            ItemRecord("biscuit", "Biscuit", 10.0, "packet", null),
            ItemRecord("milk", "Milk 500ml", 25.0, "packet", null),
            ItemRecord("bread", "Bread", 40.0, "loaf", null),
            ItemRecord("sugar", "Sugar 1kg", 45.0, "kg", null),
            ItemRecord("eggs", "Eggs (6)", 30.0, "tray", null)
        )
    }
}
