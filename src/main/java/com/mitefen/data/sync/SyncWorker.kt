package com.mitefen.data.sync

import sync.SyncDrainer
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

/**
 * WorkManager worker that drains the sync queue by uploading transactions
 * to Firestore.
 *
 * Firebase failures are non-fatal — the worker returns [Result.success]
 * regardless. Failed items stay in the queue.
 */
class SyncWorker constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val syncDrainer: SyncDrainer,
) : CoroutineWorker(context, workerParams) {

    /**
     * This always returns success, so WorkManager never retries this run. Entries that failed stay
     * queued for the next run.
     */
    override suspend fun doWork(): Result {
        syncDrainer.drain()
        return Result.success()
    }
}
