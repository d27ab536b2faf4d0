package app.checkout

/** The pause after a confirmed sale is over. */
object ResetElapsed : Event()
