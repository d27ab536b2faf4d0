/*
 * Takes a ClearCart side effect and does nothing with it or with the dispatcher, so routing this
 * command here leaves stored data unchanged.
 */
package com.mitefen.data.handler

import app.checkout.ClearCart
import app.checkout.SideEffect
import repository.MerchantRepository
import checkout.flow.CommandHandler
import flow.EventDispatcher

/**
 * LoadMerchantProfileHandler — currently does nothing with the command.
 */
class LoadMerchantProfileHandler(
    private val merchantRepository: MerchantRepository,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        val cmd = command as ClearCart
        // No-op
    }
}
