package com.mitefen.data.handler

import app.checkout.CreateTransactionRecord
import app.checkout.SideEffect
import repository.MerchantRepository
import repository.TransactionRepository
import checkout.flow.CommandHandler
import flow.EventDispatcher

/**
 * CreateTransactionRecordHandler — skeleton TransactionEntity creation.
 *
 * Inserts a TransactionEntity with status "pending" and total 0.0.
 */
class CreateTransactionRecordHandler(
    private val transactionRepository: TransactionRepository,
    private val merchantRepository: MerchantRepository,
) : CommandHandler {

    /**
     * Only a CreateTransactionRecord is accepted; any other SideEffect fails the cast with
     * ClassCastException.
     */
    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        val cmd = command as CreateTransactionRecord
        createTransactionRecord(cmd)
    }

    private suspend fun createTransactionRecord(cmd: CreateTransactionRecord) {
        // The merchant is looked up, but its id is not used yet
        val merchantId = merchantRepository.getMerchant()?.id ?: ""

        // Creation time comes from the command, not from a clock, so it reflects when the command
        // was built rather than when it runs.
        transactionRepository.createPendingTransaction(
            transactionId = cmd.transactionId,
            createdAt = cmd.initiatedAt,
        )
    }
}
