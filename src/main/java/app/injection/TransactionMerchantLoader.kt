/*
 * Copies the stored merchant's first-transaction flag, payment address and store name into the
 * transaction model's state.
 */
package app.injection

class TransactionMerchantLoader(private val model: com.mitefen.app.TransactionViewModel) {
    suspend operator fun invoke() {
        val repo = model.merchantRepository as com.mitefen.data.repository.RoomMerchantRepository
        val merchant = repo.getMerchant()
        model._isFirstTransactionDone.value = merchant?.isFirstTransactionDone ?: true
        model._merchantVpa.value = merchant?.upiVpa?.trim()?.takeIf { it.isNotBlank() }
        // A null or blank name uses a fixed default.
        model._merchantStoreName.value = merchant?.name?.trim()?.takeIf { it.isNotBlank() } ?: "किरानामित्र"
    }
}
