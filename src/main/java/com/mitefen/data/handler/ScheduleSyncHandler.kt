package com.mitefen.data.handler

import app.checkout.ScheduleSync
import app.checkout.SideEffect
import com.mitefen.data.sync.SyncQueueManager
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

    /**
     * The queue must actually be a SyncQueueManager, as DataModule binds it. Any other SyncQueue
     * implementation throws ClassCastException here.
     */
    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        val cmd = command as ScheduleSync
        (syncQueue as SyncQueueManager).enqueueTransaction(cmd.transactionId)
    }
}
