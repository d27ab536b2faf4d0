/*
 * Sets the main model's start state from the stored merchant: THIRD when a merchant exists, SECOND
 * when getMerchant returns null.
 */
package app.injection

class MerchantStateLoader(private val model: com.mitefen.app.MainViewModel) {
    suspend operator fun invoke() {
        val repo = model.merchantRepository as com.mitefen.data.repository.RoomMerchantRepository
        val merchant = repo.getMerchant()
        model._appState.value = if (merchant != null) app.injection.AppStartState.THIRD else app.injection.AppStartState.SECOND
    }
}
