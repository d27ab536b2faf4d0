/*
 * Draws one card row for a CartItem, with its name at the start and its rupee price at the end,
 * pushed apart by SpaceBetween inside a full-width padded Row.
 */
package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mitefen.domain.model.CartItem as InputFailItem

class InputFailRowContent(
    private var item: InputFailItem,
) {
    // Content of the ElevatedCard; the scope is the card's column receiver
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The price goes through toInt before the rupee sign is added in front, so any fraction is
        // dropped and 49.99 shows as ₹49. Vertical centring keeps the two differently styled texts
        // aligned when their heights differ.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // नाम
            Text(text = item.name, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
            // Price
            Text(text = "₹" + item.price.toInt(), style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.primary)
        }
    }
}
