/*
 * Stores a merchant under a new random id with the given language, then calls onComplete.
 */
package app.injection

import java.util.UUID

/** Create the merchant record, then notify the caller. */
class MerchantCreator(
    private val model: com.mitefen.app.OnboardingViewModel,
    private val language: String,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        val repo = model.merchantRepository as com.mitefen.data.repository.RoomMerchantRepository
        repo.createIfAbsent(id = UUID.randomUUID().toString(), language = language)
        // Reached only if creation returns without throwing.
        onComplete()
    }
}
