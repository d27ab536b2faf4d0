/*
 * Shows the actions for a bill that is ready. A full-width primary button sends the UPI payment
 * signal to the view model. Below it sits a row of two equal outlined buttons. One calls
 * onAddMoreByVoice on the view model. The other only sets the shared dialog flag to true, so any
 * composable that reads that MutableState reacts to it.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitefen.app.TransactionViewModel
import app.checkout.SignalEvent.PayByUpi as CollectUpiRequested
import androidx.compose.material3.Text

@Composable
fun BillReadyActions(
    viewModel: TransactionViewModel,
    uiState: app.checkout.BillReady,
    showCustomerDetailsDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Sends PayByUpi, which is imported here as CollectUpiRequested. At 56 dp this button is
        // taller than the 50 dp buttons in the row below.
        Button(
            onClick = { viewModel.send(CollectUpiRequested) },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = deepGreen)
        ) {
            // The label gets the bill state that was passed in, so it is drawn again from whatever
            // that state holds on each recomposition.
            CollectUpiButtonLabel(uiState)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the row width equally after the 10 dp
            // gap.
            OutlinedButton(
                onClick = { viewModel.onAddMoreByVoice() },
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(14.dp)
            ) { SpeakButtonLabel() }

            // The click lambda is remembered, so one instance is reused across recompositions.
            // Setting the flag to true is the only write this file makes to it.
            OutlinedButton(
                onClick = remember { { showCustomerDetailsDialog.value = true } },
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                shape = RoundedCornerShape(14.dp)
            ) { CustomerDetailsButtonLabel() }
        }
    }
}

@Composable
private fun SpeakButtonLabel() = Text("Speak")

@Composable
private fun CustomerDetailsButtonLabel() = Text("Customer details")
