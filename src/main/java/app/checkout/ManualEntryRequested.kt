package app.checkout

/** Starts a cart for typed entry under [transactionId]. */
data class ManualEntryRequested(val transactionId: String, val requestedAt: Long) : Event()
