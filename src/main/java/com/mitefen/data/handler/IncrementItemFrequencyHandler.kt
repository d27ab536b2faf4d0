package com.mitefen.data.handler

import app.checkout.IncrementItemFrequency
import app.checkout.SideEffect
import repository.ItemRepository
import checkout.flow.CommandHandler
import flow.EventDispatcher

/**
 * IncrementItemFrequencyHandler — updates frequency counters.
 *
 * Increments the frequency of each item in the command's list.
 */
class IncrementItemFrequencyHandler(
    private val itemRepository: ItemRepository,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        val cmd = command as IncrementItemFrequency
        incrementItemFrequencies(cmd)
    }

    /**
     * Increments run one at a time in list order. A repeated id is incremented once per
     * occurrence, an empty list makes no calls, and a failure midway keeps earlier increments.
     */
    private suspend fun incrementItemFrequencies(cmd: IncrementItemFrequency) {
        // Increment frequency for each item in the committed list
        for (itemId in cmd.itemIds) {
            itemRepository.incrementFrequency(itemId)
        }
    }
}
