package app.checkout

/** The bill goes on credit (udhar) to this customer. */
data class CustomerRequest(val name: String, val phone: String, val note: String?) : Event()
