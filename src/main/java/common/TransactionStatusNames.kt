package common

import com.mitefen.domain.model.IconButtonContents

object TransactionStatusNames {
    /** The lower-case name that the transactions table keeps, e.g. "confirmed". */
    fun toStorageName(status: IconButtonContents): String = status.name.lowercase()
}
