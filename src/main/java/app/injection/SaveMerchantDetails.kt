/*
 * Writes to the merchant repository and then reads it back, both suspending, so this must run
 * inside a coroutine. The two UI values end up trimmed and non-blank, with null for a missing VPA
 * and a fallback name for a missing store name.
 */
package app.injection

import com.mitefen.app.TransactionViewModel
import com.mitefen.data.repository.RoomMerchantRepository

/**
 * Saves the given merchant details, then loads the stored merchant into ViewModel UI state.
 */
suspend fun saveMerchantDetails(
    viewModel: TransactionViewModel,
    vpa: String,
    storeName: String
) {
    // Blank or whitespace-only inputs are passed as null, not as empty strings.
    viewModel.merchantRepository.updateMerchant(
        upiVpa = vpa.trim().takeIf { it.isNotBlank() },
        name = storeName.trim().takeIf { it.isNotBlank() }
    )
    // Reads the merchant back so the UI state matches what the repository holds.
    val merchant = viewModel.merchantRepository.getMerchant()
    // A stored blank VPA is shown as null, not as an empty field.
    viewModel._merchantVpa.value = merchant?.upiVpa?.trim()?.takeIf { it.isNotBlank() }
    // Falls back to a default store name when none is stored.
    viewModel._merchantStoreName.value =
        merchant?.name?.trim()?.takeIf { it.isNotBlank() } ?: "किरानामित्र"
}
