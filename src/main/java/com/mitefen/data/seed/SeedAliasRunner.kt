/*
 * Seeds the voice alias table once from the active catalog. Any existing alias skips the run, and
 * an empty catalog also skips it so that a later launch tries again. Each item gets its own
 * lowercased name as an alias at confidence 2, plus the vocabulary under the first GroceryAliases
 * key found inside that name at confidence 3.
 */
package com.mitefen.data.seed

import android.util.Log
import app.aliases.GroceryAliases
import com.mitefen.data.repository.RoomVoiceAliasRepository
import repository.ItemRepository
import repository.VoiceAliasRepository
import kotlinx.coroutines.flow.first

class SeedAliasRunner(
    private val itemRepository: ItemRepository,
    private val voiceAliasRepository: VoiceAliasRepository
) {
    suspend fun seedAliases() {
        // The cast throws if a different VoiceAliasRepository is injected; count() exists only on
        // the Room class.
        val aliasRepo = voiceAliasRepository as RoomVoiceAliasRepository
        // Any stored alias skips the whole seed, so an interrupted run is not resumed.
        if (aliasRepo.count() > 0) {
            Log.d("MiteFen.SeedAlias", "Voice aliases already seeded — skipping")
            return
        }

        // Aliases reference item ids, so they are resolved from the active catalog items.
        val items = itemRepository.observeActiveItems().first()
        if (items.isEmpty()) {
            Log.d("MiteFen.SeedAlias", "Catalog empty — skipping alias seed (will retry next launch)")
            return
        }

        // Counts insert calls; insertOrIgnore may drop conflicting rows, so the logged total can
        // exceed the rows added.
        var inserted = 0
        items.forEach { item ->
            val itemNameLower = item.name.lowercase().trim()

            // Auto-alias: use the item's own name as the spoken alias (confidence 2)
            aliasRepo.insertAlias(spokenText = itemNameLower, itemId = item.id, confidence = 2)
            inserted++

            // GroceryAliases cross-reference: find matching alias vocabulary by item name key
            val matchingKey = GroceryAliases.aliasIndex.keys.firstOrNull { key ->
                itemNameLower.contains(key)
            } ?: return@forEach

            val aliases = GroceryAliases.aliasIndex[matchingKey] ?: return@forEach
            aliases.forEach { spoken ->
                aliasRepo.insertAlias(spokenText = spoken.lowercase().trim(), itemId = item.id, confidence = 3)
                inserted++
            }
        }

        Log.d("MiteFen.SeedAlias", "Voice alias seed complete — $inserted aliases inserted for ${items.size} items")
    }
}
