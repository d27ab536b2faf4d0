package com.mitefen.domain.model

/** The status a transaction is stored with; common.TransactionStatusNames gives its stored name. */
enum class TransactionStatus { CONFIRMED }
