/*
 * Lays out the form shown after the first bill: a heading, UPI ID and shop name fields, an
 * image-picker button and two submit actions. Every value lives in MutableState objects owned by
 * the caller, so each edit writes straight into them and recomposes this content. qrStatusState
 * drives the QR feedback. "ok" puts a checkmark on the name field, any other non-empty text
 * appears as a red error, and null shows neither. Both buttons end in the same onSubmit callback.
 */
package app.ui.composables

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.AppColors
import app.ui.composables.QrScanStatusLabel
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

@Composable
internal fun ColumnScope.FirstSuccessBottomSheetContent(
    upiIdState: MutableState<String>,
    shopNameState: MutableState<String>,
    qrStatusState: MutableState<String?>,
    imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    onSubmit: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 0.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            "🎉 Pehla bill ho gaya!",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        Text(
            "Dukan ka naam aur UPI ID add karo (optional)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Inside spacedBy(16.dp), this 4dp spacer sits between two 16dp gaps, so the subtitle and
        // the UPI field end up 16 + 4 + 16 = 36dp apart.
        Spacer(Modifier.height(4.dp))
        OutlinedTextField(
            value = upiIdState.value,
            onValueChange = { upiIdState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("UPI ID *") },
            placeholder = { Text("  naam@paytm") },
            singleLine = true,
        )
        // The trailing icon is only built while the status equals "ok". Resetting it to null on a
        // keystroke therefore also removes the checkmark, while a non-"ok" error message is left
        // untouched by typing.
        OutlinedTextField(
            value = shopNameState.value,
            onValueChange = {
                shopNameState.value = it
                // Editing the name invalidates any previous QR-decoded state
                if (qrStatusState.value == "ok") qrStatusState.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Dukan Ka Naam *") },
            placeholder = { Text("  Raju General Store") },
            trailingIcon = if (qrStatusState.value == "ok") checkmarkIcon() else null,
            singleLine = true,
        )
        // Opens the system photo picker limited to images. The chosen Uri, or null on cancel, goes
        // to the callback the caller registered on imagePicker rather than being handled here.
        OutlinedButton(
            onClick = {
                imagePicker.launch(androidx.activity.result.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
        ) { QrScanStatusLabel(qrStatusState) }
        // Error text appears only for a non-null status that is neither "ok" nor empty. Null, "ok"
        // and "" draw nothing, while a status such as "Scan failed" is rendered in red at 12sp.
        qrStatusState.value?.let { status ->
            if (status != "ok" && status.isNotEmpty())
                Text(status, color = Color(0xFFB00020), fontSize = 12.sp)
        }
        // As with the earlier spacer, this leaves 36dp between the picker area and the submit
        // button.
        Spacer(Modifier.height(4.dp))
        // Both values are trimmed and nothing checks for blanks here. So " raju@upi " is sent as
        // "raju@upi", and an untouched field arrives as an empty string.
        Button(
            onClick = { onSubmit(upiIdState.value.trim(), shopNameState.value.trim()) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.deepGreen),
        ) { Text("Shop Setup Karo →", fontWeight = FontWeight.Bold) }
        // Skipping sends two empty strings through the same callback, which onSubmit cannot tell
        // apart from submitting two blank fields.
        TextButton(
            onClick = { onSubmit("", "") },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Baad mein karunga", color = AppColors.hintColor) }
    }
}
