/*
 * Keeps a bounded queue of pending transaction uploads in storage through SyncQueueDao and empties
 * it by sending each entry to FirestoreTransactionUploader. enqueueTransaction trims the queue
 * first, then stores one upsert entry whose id is "sync_" plus the transaction ID. drain, run from
 * SyncWorker, processes the pending entries one at a time, deleting each upload that succeeds and
 * recording a failure on each that does not.
 */
package com.mitefen.data.sync

import time.Clock
import sync.SyncDrainer
import sync.SyncQueue
import com.mitefen.data.db.dao.SyncQueueDao
import com.mitefen.data.db.entity.SyncQueueEntity
import javax.inject.Provider

/**
 * Manages the sync_queue: enqueues transactions and drains them
 * to Firestore via FirestoreTransactionUploader.
 *
 * The queue is bounded at [MAX_QUEUE_SIZE] entries. When enqueuing beyond
 * that mark, the oldest entries are dropped.
 */
class SyncQueueManager constructor(
    private val dao: SyncQueueDao,
    private val clock: Clock,
    private val uploaderProvider: Provider<FirestoreTransactionUploader>,
) : SyncQueue, SyncDrainer {

    // ---------------------------------------------------------------------------
    // SyncQueue interface
    // ---------------------------------------------------------------------------

    override suspend fun enqueueTransaction(transactionId: String) {
        // Trimming before the insert keeps the total at MAX_QUEUE_SIZE or below once the new entry
        // is added.
        trimQueue()
        val entry = SyncQueueEntity(
            id = "sync_$transactionId",
            entityType = "transaction",
            entityId = transactionId,
            operation = "upsert",
            payload = """{"transactionId":"$transactionId"}""",
            createdAt = clock.nowMillis(),
            lastAttempt = null,
            errorMessage = null,
        )
        dao.enqueue(entry)
    }

    // ---------------------------------------------------------------------------
    // SyncDrainer interface — called from SyncWorker
    // ---------------------------------------------------------------------------

    override suspend fun drain() {
        // The uploader is taken from the provider on every drain call rather than held as a field.
        val uploader = uploaderProvider.get()
        val items = dao.getPending()
        for (item in items) {
            // This id is rebuilt with the same "sync_" prefix used in enqueueTransaction, so
            // delete and recordFailure must find the stored entry under it.
            val id = "sync_${item.entityId}"
            val success = if (item.entityType == "transaction") {
                uploader.uploadTransaction(item.entityId)
            } else {
                // Entries of any other type count as a success, so they are deleted.
                true // unknown entity type — drop silently
            }
            if (success) {
                dao.delete(id)
            } else {
                // Failed entries stay in the queue for the next drain.
                dao.recordFailure(id, clock.nowMillis(), "Firestore upload returned false")
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------

    suspend fun trimQueue() {
        val count = dao.count()
        if (count >= MAX_QUEUE_SIZE) {
            // Leaves room for exactly one new entry. For example, a count of 500 drops 1, and a
            // count of 503 drops 4, leaving 499 in both cases.
            val dropCount = count - MAX_QUEUE_SIZE + 1
            dao.dropOldest(dropCount)
        }
    }

    companion object {
        const val MAX_QUEUE_SIZE = 500
    }
}
