/*
 * Renders the body of a sheet for changing an item's price: a title, the item name, an optional
 * last-update date, a decimal price field, and save, cancel and later buttons. The price text
 * lives in the caller's priceInput state. Validity is decided by the caller and passed in as
 * isPriceValid, so this class only displays it. Save hands the raw text to onSave, while cancel
 * and later close the sheet in different ways.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import model.ItemRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both MutableState fields belong to the caller, so typing and the Later button write straight
 * into the caller's state.
 */
private class EditPriceSheetContent(
    private val sheetData: ItemRecord,
    private val isPriceValid: Boolean,
    private val onSave: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val priceInput: MutableState<String>,
    private val showSheet: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // spacedBy puts 16dp between every child, on top of 24dp side padding and 32dp bottom
        // padding.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
                Text(text = "Dam badlo", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text(text = sheetData.name, style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
                // Items never repriced have a null lastPriceUpdatedAt, and then the "Pichli baar" line is left
                // out.
                sheetData.lastPriceUpdatedAt?.let { ts ->
                    val formatted = remember(ts) { SimpleDateFormat("d MMM yyyy", Locale("hi", "IN")).format(Date(ts)) }
                    // The timestamp is read as epoch milliseconds and formatted with a Hindi India
                    // locale. Keying remember on it avoids rebuilding the formatter on each
                    // recomposition.
                    Text(text = "Pichli baar: $formatted", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The error state shows only when the text is non-empty and the caller marks it
                // invalid. For example, an empty field shows no error even though Save stays
                // disabled, while "12.5x" marked invalid shows the error state.
                OutlinedTextField(
                    value = priceInput.value,
                    onValueChange = { priceInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Naya dam (₹)") },
                    leadingIcon = { Text(text = "₹", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 12.dp)) },
                    isError = priceInput.value.isNotEmpty() && !isPriceValid,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                )
                // Because of spacedBy, this 4dp spacer makes the field-to-button gap 16 + 4 + 16 =
                // 36dp.
                Spacer(modifier = Modifier.height(4.dp))
                // The field text is passed to onSave exactly as typed, without parsing.
                Button(
                    onClick = { onSave(priceInput.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isPriceValid,
                ) { Text(text = "Dam badlo  ·  Save") }
                TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(text = "Radd  ·  Cancel") }
                HorizontalDivider(color = Color(0xFFE5E7EB))
                // Later only clears showSheet. Unlike Cancel, it calls neither onCancel nor
                // onSave.
                TextButton(onClick = { showSheet.value = false }, modifier = Modifier.fillMaxWidth()) { Text(text = "Baad mein  ·  Later", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}
