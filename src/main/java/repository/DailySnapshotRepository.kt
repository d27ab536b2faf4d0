/*
 * Computes a DailySnapshot on each call; callers must suspend.
 */
package repository

import app.model.DailySnapshot

interface DailySnapshotRepository {
    suspend fun computeDailySnapshot(): DailySnapshot
}
