package checkout

import app.checkout.Event

/** The "did you mean?" suggestions were set aside without a pick. */
object CorrectionDismissed : Event()
