/*
 * A sale takes two calls on one id: createPendingTransaction opens it at its creation time, then
 * recordTransaction completes it with totals, modes, confirmation time and lines.
 */
package repository

import com.mitefen.domain.model.CartItem
import com.mitefen.domain.model.ConfirmationMode
import com.mitefen.domain.model.PaymentMethod

interface TransactionRepository {
    suspend fun createPendingTransaction(transactionId: String, createdAt: Long)

    suspend fun recordTransaction(
        transactionId: String,
        finalTotal: Double,
        confirmationMode: ConfirmationMode,
        paymentMethod: PaymentMethod,
        confirmedAt: Long,
        items: List<CartItem>
    )
}
