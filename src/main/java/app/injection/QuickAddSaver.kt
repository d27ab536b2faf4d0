/*
 * Saves a new item under a fresh random id, registers voice aliases that point to it, and counts
 * the save in the model's sessionCount. The item is written before its aliases, so each alias
 * refers to an id that is already stored.
 */
package app.injection

import java.util.UUID
import model.ItemRecord

/** Save the item with the price and alias the shopkeeper chose. */
class QuickAddSaver(
    private val name: String,
    private val model: com.mitefen.app.QuickAddViewModel,
    private val price: Double,
    private val unit: String,
    private val alias: String?,
) {
    suspend operator fun invoke() {
        val newItemId = UUID.randomUUID().toString()
        model.itemRepository.saveItem(
            ItemRecord(
                id          = newItemId,
                name        = name.trim(),
                price       = price,
                unit        = unit.trim().ifBlank { "piece" },
                lastPriceUpdatedAt = null,
            )
        )

        val aliasRepo = model.voiceAliasRepository
        aliasRepo.insertAlias(name.trim().lowercase(), newItemId, 2)
        // An alias that is null or only whitespace adds no second entry.
        if (!alias.isNullOrBlank()) {
            aliasRepo.insertAlias(alias.trim().lowercase(), newItemId, 3)
        }

        model.sessionCount++
    }
}
