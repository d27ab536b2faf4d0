/*
 * Links spoken phrases to item ids: look up an active alias, or insert one with a confidence.
 */
package repository

import com.mitefen.domain.model.VoiceAliasMatch

interface VoiceAliasRepository {
    suspend fun findActiveAlias(spokenText: String): VoiceAliasMatch?

    suspend fun insertAlias(spokenText: String, itemId: String, confidence: Int)
}
