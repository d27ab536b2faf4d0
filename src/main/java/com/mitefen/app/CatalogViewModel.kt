/*
 * Exposes active catalogue items from ItemRepository to the UI as StateFlows, and forwards price
 * updates and deactivation to the repository in viewModelScope. The items flow collects
 * observeActiveItems, and chips maps each ItemRecord to a CartItem. Both flows start as empty
 * lists and stop upstream collection 5 seconds after their last subscriber leaves.
 */
package com.mitefen.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.mitefen.domain.model.CartItem
import model.ItemRecord
import repository.ItemRepository
import time.Clock

@HiltViewModel
class CatalogViewModel @Inject constructor(
    val itemRepository: ItemRepository,
    private val clock: Clock,
) : ViewModel() {
    val items = itemRepository.observeActiveItems()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Derived from items rather than from the repository, so both flows share one upstream
     * subscription.
     */
    val chips = items.map { items -> items.map { it.asCartItem() } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun updatePrice(itemId: String, newPrice: Double) {
        // Non-positive prices return without launching anything. For example, 0.0 and -5.0 stop
        // here, while 0.01 reaches the repository.
        if (newPrice <= 0.0) return
        viewModelScope.launch {
            itemRepository.updatePrice(itemId, newPrice)
        }
    }

    fun deactivateItem(itemId: String) {
        viewModelScope.launch {
            itemRepository.deactivateItem(itemId)
        }
    }

    /**
     * Every chip starts at quantity 1 whatever the record holds. Id, name and price are copied
     * across as they are.
     */
    fun ItemRecord.asCartItem(): CartItem =
        CartItem(id = id, name = name, price = price, quantity = 1)
}
