package com.mitefen.domain.model

/** How a payment was confirmed. */
enum class ConfirmationMode { AUTO, MANUAL }
