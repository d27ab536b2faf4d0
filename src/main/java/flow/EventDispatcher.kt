package flow

import app.checkout.Event

/** Hands an event back to the checkout's reducer loop. */
typealias EventDispatcher = suspend (Event) -> Unit
