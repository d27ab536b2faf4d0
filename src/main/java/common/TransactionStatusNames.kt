/*
 * Turns a TransactionStatus into text by lower-casing its constant's name.
 */
package common

import com.mitefen.domain.model.TransactionStatus

object TransactionStatusNames {
    /** The lower-case name that the transactions table keeps, e.g. "confirmed". */
    fun toStorageName(status: TransactionStatus): String = status.name.lowercase()
}
