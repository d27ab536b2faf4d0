/*
 * Turns a ScheduleSync side effect into a sync-queue entry for its transaction id; nothing is sent
 * from this handler itself.
 */
package com.mitefen.data.handler

import app.checkout.ScheduleSync
import app.checkout.SideEffect
import checkout.flow.CommandHandler
import flow.EventDispatcher
import sync.SyncQueue

/**
 * ScheduleSyncHandler — post-transaction sync.
 *
 * Enqueues the transaction in the sync queue.
 */
class ScheduleSyncHandler(
    private val syncQueue: SyncQueue,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        // Any other SideEffect type makes this cast throw ClassCastException.
        val cmd = command as ScheduleSync
        syncQueue.enqueueTransaction(cmd.transactionId)
    }
}
