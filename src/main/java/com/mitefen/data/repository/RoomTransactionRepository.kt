/*
 * Records a sale in two steps. createPendingTransaction inserts a placeholder row stamped with its
 * start time. recordTransaction later reads that row by id, derives the duration, turns the enums
 * into lowercase strings, builds one item row per cart line and passes everything to
 * confirmWithItems in a single DAO call. The pending row must exist first, or the confirmation
 * writes nothing.
 */
package com.mitefen.data.repository

import com.mitefen.data.db.dao.MerchantDao
import com.mitefen.data.db.dao.TransactionDao
import com.mitefen.data.db.entity.TransactionItemEntity
import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import com.mitefen.domain.model.TransactionStatus
import com.mitefen.domain.model.PaymentMethod
import com.mitefen.data.db.entity.TransactionEntity
import repository.TransactionRepository
import time.Clock
import common.TransactionStatusNames

class RoomTransactionRepository(
    private val transactionDao: TransactionDao,
    @Suppress("unused") private val merchantDao: MerchantDao,
    @Suppress("UNUSED_PARAMETER") clock: Clock,
) : TransactionRepository {

    /** Writes the pending row that recordTransaction later confirms. */
    override suspend fun createPendingTransaction(transactionId: String, createdAt: Long) {
        // Total 0.0 and null payment, mode and confirmation fields mark the row as unconfirmed
        // until recordTransaction fills them.
        transactionDao.insertTransaction(
            TransactionEntity(
                id = transactionId,
                total = 0.0,
                paymentMethod = null,
                confirmationMode = null,
                initiatedAt = createdAt,
                confirmedAt = null,
                durationMs = null,
                syncedAt = null,
            )
        )
    }

    override suspend fun recordTransaction(
        transactionId: String,
        finalTotal: Double,
        confirmationMode: ConfirmationMode,
        paymentMethod: PaymentMethod,
        confirmedAt: Long,
        items: List<CartItem>
    ) {
        // An unknown id returns silently, and the cart items are dropped along with it.
        val transaction = transactionDao.getById(transactionId) ?: run {
            return
        }
        // Duration in milliseconds from the pending row's start, e.g. initiatedAt 1000 and
        // confirmedAt 4500 give 3500.
        val latency = confirmedAt - transaction.initiatedAt
        val status = TransactionStatusNames.toStorageName(TransactionStatus.CONFIRMED)

        // Exhaustive when blocks over the enums, so a new enum value will not compile until it
        // gets a stored string here.
        val paymentMethodStr = when (paymentMethod) {
            com.mitefen.domain.model.PaymentMethod.UPI  -> "upi"
            com.mitefen.domain.model.PaymentMethod.CASH -> "cash"
            com.mitefen.domain.model.PaymentMethod.UDHAR -> "udhar"
        }
        val modeStr = when (confirmationMode) {
            com.mitefen.domain.model.ConfirmationMode.AUTO   -> "auto"
            com.mitefen.domain.model.ConfirmationMode.MANUAL -> "manual"
        }

        // Each item row id joins the transaction and item ids, e.g. "t1_i7", and lineTotal is
        // price times quantity, e.g. 12.5 × 3 = 37.5, computed apart from finalTotal.
        val txItems = items.map { item ->
            TransactionItemEntity(
                id            = "${transactionId}_${item.id}",
                transactionId = transactionId,
                itemId        = item.id,
                itemName      = item.name,
                itemPrice     = item.price,
                quantity      = item.quantity,
                lineTotal     = item.price * item.quantity,
            )
        }

        transactionDao.confirmWithItems(
            id            = transactionId,
            status        = status,
            total         = finalTotal,
            paymentMethod = paymentMethodStr,
            confirmationMode = modeStr,
            confirmedAt   = confirmedAt,
            durationMs    = latency,
            items         = txItems,
        )
    }
}
