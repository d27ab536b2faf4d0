package com.mitefen.domain.model

/** The shop's stored profile. */
data class MerchantInfo(
    val id: String,
    val name: String,
    val upiVpa: String?,
    val language: String,
    val isFirstTransactionDone: Boolean,
)
