/*
 * Shop profile contract: read or update the merchant, create one with an id and language only when
 * absent, and choose the start screen.
 */
package repository

import app.injection.AppStartState
import com.mitefen.domain.model.MerchantInfo

interface MerchantRepository {
    suspend fun getMerchant(): MerchantInfo?

    suspend fun updateMerchant(name: String?, upiVpa: String?)

    suspend fun createIfAbsent(id: String, language: String)

    /** Onboarding (SECOND) until a merchant is stored, then the transaction screen (THIRD). */
    suspend fun initialAppState(): AppStartState
}
