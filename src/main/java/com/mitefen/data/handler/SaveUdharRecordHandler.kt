package com.mitefen.data.handler

import app.checkout.SaveUdharRecord
import app.checkout.SideEffect
import repository.UdharRepository
import checkout.flow.CommandHandler
import flow.EventDispatcher
import java.util.UUID
import time.Clock

/**
 * SaveUdharRecordHandler — client-side Udhar save.
 *
 * Inserts a UdharEntity record with a new random id.
 * - createdAt: Set to now from injected clock
 * - dueDate: null
 */
class SaveUdharRecordHandler(
    private val udharRepository: UdharRepository,
    private val clock: Clock,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        val cmd = command as SaveUdharRecord
        saveUdharRecord(cmd)
    }

    private suspend fun saveUdharRecord(cmd: SaveUdharRecord) {
        // A fresh random UUID is generated per call, so handling the same command twice stores two
        // separate records. dueDate is always null here, and createdAt comes from the injected
        // clock.
        udharRepository.recordUdhar(
            id = UUID.randomUUID().toString(),
            transactionId = cmd.transactionId,
            customerName = cmd.customerName,
            customerPhone = cmd.customerPhone,
            amount = cmd.amount,
            note = cmd.note,
            createdAt = clock.currentTimeMillis(),
            dueDate = null,
        )
    }
}
