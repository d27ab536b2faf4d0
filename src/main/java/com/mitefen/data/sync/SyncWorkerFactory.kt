/*
 * Creates SyncWorker instances for WorkManager and gives each one the SyncDrainer passed to this
 * factory, so workers share that single drainer.
 */
package com.mitefen.data.sync

import sync.SyncDrainer
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Custom WorkerFactory that injects [SyncDrainer] into [SyncWorker].
 */
class SyncWorkerFactory constructor(
    private val syncDrainer: SyncDrainer,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // For any other worker class name the method returns null, and WorkManager then falls back
        // to its default factory.
        return when (workerClassName) {
            SyncWorker::class.java.name -> SyncWorker(
                appContext,
                workerParameters,
                syncDrainer,
            )
            else -> null
        }
    }
}
