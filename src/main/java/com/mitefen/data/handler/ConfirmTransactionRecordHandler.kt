/*
 * Handles the checkout side effect that finalizes a transaction. It hands the command's amount,
 * mode, payment method and items to the repository, with the injected clock's current time as the
 * confirmation timestamp.
 */
package com.mitefen.data.handler

import app.checkout.ConfirmTransactionRecord
import app.checkout.SideEffect
import repository.TransactionRepository
import checkout.flow.CommandHandler
import flow.EventDispatcher
import time.Clock

/**
 * ConfirmTransactionRecordHandler — records the confirmed transaction,
 * using the current time from the injected clock as its completion time.
 */
class ConfirmTransactionRecordHandler(
    private val transactionRepository: TransactionRepository,
    private val clock: Clock,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        // The unchecked cast throws ClassCastException if any other SideEffect is routed here. The
        // dispatcher is never used.
        val cmd = command as ConfirmTransactionRecord
        confirmTransaction(cmd)
    }

    private suspend fun confirmTransaction(cmd: ConfirmTransactionRecord) {
        val currentTimeMs = clock.currentTimeMillis()

        transactionRepository.recordTransaction(
            transactionId = cmd.transactionId,
            finalTotal = cmd.amount,
            confirmationMode = cmd.mode,
            paymentMethod = cmd.paymentMethod,
            confirmedAt = currentTimeMs,
            items = cmd.items,
        )
    }
}
