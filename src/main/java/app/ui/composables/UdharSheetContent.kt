/*
 * Builds the form for recording a sale on credit. It shows a header with the amount, three text
 * fields and two buttons. Each field reads from and writes to a MutableState owned by the caller,
 * so the caller always holds the latest typed text. The red error styling on the fields is only
 * visual: whether Confirm can be pressed depends on the confirmEnabled value the caller passes in.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Content of the Udhar (give on credit) bottom sheet: header with the amount,
 * customer name, phone and note fields, Confirm and Cancel buttons.
 */
@Composable
private fun UdharSheetContent(
    amount: Double,
    confirmEnabled: Boolean,
    custName: MutableState<String>,
    custPhone: MutableState<String>,
    custNote: MutableState<String>,
    onConfirm: (String, String, String) -> Unit,
    onCancel: () -> Unit
) {
    // Field errors below follow fixed rules. A name made only of spaces, such as "  ", is flagged,
    // but an empty name is not. A phone is flagged when it has 1 to 9 characters, so "98765" shows
    // red, while an entry of 11 or more characters does not.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stacks the Hindi title above its English subtitle on the left of the header row.
            Column {
                Text(
                    "📒  उधार दे रहे हैं",
                    color = navy,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                // Uses the muted hint color so the translation reads as secondary to the title.
                Text("Giving on credit", color = hintColor, style = MaterialTheme.typography.bodySmall)
            }

            // Amount display (large RupeeAmountText)
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = amber.copy(alpha = 0.12f)
            ) {
                // Shows the amount exactly as passed in; this sheet never edits it.
                RupeeAmountText(amount = amount)
            }
        }

        // Customer name — required
        OutlinedTextField(
            value = custName.value,
            onValueChange = { custName.value = it },
            label = { Text("ग्राहक का नाम (Name) *") },
            placeholder = { Text("Customer name") },
            modifier = Modifier.fillMaxWidth(),
            isError = custName.value.isNotEmpty() && custName.value.trim().isBlank(),
            singleLine = true
        )

        // Customer phone — optional, 10 digits
        OutlinedTextField(
            value = custPhone.value,
            onValueChange = { custPhone.value = it },
            label = { Text("Phone (Optional)") },
            placeholder = { Text("10-digit mobile number") },
            modifier = Modifier.fillMaxWidth(),
            isError = custPhone.value.isNotEmpty() && custPhone.value.length < 10,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true
        )

        // Optional note
        OutlinedTextField(
            value = custNote.value,
            onValueChange = { custNote.value = it },
            label = { Text("नोट (Note)") },
            placeholder = { Text("Note") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )

        // Adds 4dp to the column's 16dp spacing, giving 20dp of space above Confirm.
        Spacer(Modifier.height(4.dp))
        // onConfirm receives the raw, untrimmed values as they are at click time, in the order
        // name, phone, note.
        Button(
            onClick = { onConfirm(custName.value, custPhone.value, custNote.value) },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = confirmEnabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = amber)
        ) { Text("Confirm") }
        // Cancel only calls onCancel and does not clear the fields, so the caller's state keeps
        // any typed text.
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
    }
}
