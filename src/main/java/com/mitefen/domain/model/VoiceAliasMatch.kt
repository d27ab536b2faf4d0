package com.mitefen.domain.model

/** A stored spoken alias and the item it stands for. */
data class VoiceAliasMatch(
    val aliasId: String,
    val usageCount: Int,
    val itemId: String,
)
