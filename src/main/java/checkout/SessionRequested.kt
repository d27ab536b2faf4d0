package checkout

import app.checkout.Event

/** The shopkeeper asked to speak items into the cart of [transactionId]. */
data class SessionRequested(val transactionId: String, val timestamp: Long) : Event()
