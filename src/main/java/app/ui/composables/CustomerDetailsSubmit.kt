/*
 * Serves as a reusable (String, String, String?) -> Unit callback that forwards customer details
 * to the view model and then clears the dialog flag.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState
import app.checkout.CustomerRequest
import com.mitefen.app.TransactionViewModel

class CustomerDetailsSubmit(
    private val viewModel: TransactionViewModel,
    private val showDialog: MutableState<Boolean>
) : (String, String, String?) -> Unit {
    override operator fun invoke(
        customerName: String,
        customerPhone: String,
        note: String?
    ) {
        viewModel.send(CustomerRequest(customerName, customerPhone, note))
        // Runs only after the request is sent. The nullable note is passed through as it is.
        showDialog.value = false
    }
}
