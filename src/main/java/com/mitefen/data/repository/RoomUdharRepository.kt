package com.mitefen.data.repository

import com.mitefen.data.db.dao.UdharDao
import com.mitefen.data.db.entity.UdharEntity
import repository.UdharRepository

/**
 * Credit (udhar) records, stored through the DAO.
 */
class RoomUdharRepository(
    val udharDao: UdharDao,
) : UdharRepository {

    /** The due date has no column and is not stored. */
    override suspend fun recordUdhar(
        id: String,
        transactionId: String,
        customerName: String,
        customerPhone: String,
        amount: Double,
        note: String?,
        createdAt: Long,
        dueDate: Long?,
    ) = udharDao.insert(
        UdharEntity(id, transactionId, customerName, customerPhone, amount, note, createdAt, settledAt = null)
    )

    override fun observePending() = udharDao.observePending()
}
