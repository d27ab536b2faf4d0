/*
 * Credit records, each tied to a sale through transactionId: recordUdhar writes one with an
 * optional note and due date, and observePending streams the open ones.
 */
package repository

import com.mitefen.data.db.entity.UdharEntity
import kotlinx.coroutines.flow.Flow

interface UdharRepository {
    suspend fun recordUdhar(
        id: String,
        transactionId: String,
        customerName: String,
        customerPhone: String,
        amount: Double,
        note: String?,
        createdAt: Long,
        dueDate: Long?,
    )

    /** Unsettled credits, newest first. */
    fun observePending(): Flow<List<UdharEntity>>
}
