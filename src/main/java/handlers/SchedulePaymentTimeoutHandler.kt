/*
 * Suspends for the command's delayMs, then dispatches PaymentTimeout; if the coroutine is
 * cancelled during the wait, the event is never sent.
 */
package handlers

import app.checkout.SignalEvent
import app.checkout.SchedulePaymentTimeout
import app.checkout.SideEffect
import checkout.flow.CommandHandler
import flow.EventDispatcher
import kotlinx.coroutines.delay

/** Tells the checkout when a UPI payment has waited its full delay. */
object SchedulePaymentTimeoutHandler : CommandHandler {
    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        // A delay of zero or less returns at once; any other side effect throws
        // ClassCastException.
        delay((command as SchedulePaymentTimeout).delayMs)
        dispatcher(SignalEvent.PaymentTimeout)
    }
}
