/*
 * Suspends until its work returns; nothing comes back to the caller.
 */
package sync

/** Uploads what the sync queue holds; run by SyncWorker. */
interface SyncDrainer {
    suspend fun drain()
}
