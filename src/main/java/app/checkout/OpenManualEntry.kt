/*
 * Side effect that opens typed entry; two are equal when their transactionId matches.
 */
package app.checkout

data class OpenManualEntry(val transactionId: String) : SideEffect()
