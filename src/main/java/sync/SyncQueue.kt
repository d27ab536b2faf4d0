/*
 * Takes only the id; the queued entry refers to the transaction by it.
 */
package sync

/** Queues a confirmed transaction for upload. */
interface SyncQueue {
    suspend fun enqueueTransaction(transactionId: String)
}
