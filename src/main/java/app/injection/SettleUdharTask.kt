/*
 * Marks one udhar record settled through its DAO, recording the current time in epoch
 * milliseconds.
 */
package app.injection

import com.mitefen.app.UdharViewModel
import com.mitefen.data.repository.RoomUdharRepository

/**
 * Marks an udhar transaction as settled.
 */
suspend fun settleUdharTask(
    viewModel: UdharViewModel,
    udharId: String
) {
    // The cast throws for non-Room repositories.
    val udharDao = (viewModel.repository as RoomUdharRepository).udharDao
    val now = System.currentTimeMillis()
    udharDao.markSettled(udharId, now)
}
