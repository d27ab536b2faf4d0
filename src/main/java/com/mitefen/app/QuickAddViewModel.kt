/*
 * Saves a quick-added item without blocking the caller: addItem launches a coroutine in
 * viewModelScope that builds a QuickAddSaver from the inputs and this view model, then invokes it.
 */
package com.mitefen.app

import repository.ItemRepository
import repository.VoiceAliasRepository
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.QuickAddSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuickAddViewModel @Inject constructor(
    val itemRepository: ItemRepository,
    val voiceAliasRepository: VoiceAliasRepository
) : ViewModel() {

    /**
     * recordedAlias defaults to null when the caller has none.
     */
    fun addItem(name: String, price: Double, unit: String, recordedAlias: String? = null) {
        viewModelScope.launch {
            QuickAddSaver(name, this@QuickAddViewModel, price, unit, recordedAlias)()
                    }
    }

    /**
     * This is Compose state, so any writer triggers recomposition of its readers; it starts at
     * zero.
     */
    var sessionCount by mutableStateOf(0)
}
