/*
 * Fills a card with one CartItem's name above its price, both in small text. The ColumnScope
 * receiver is not used; an inner Column with its own padding lays out the two lines.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitefen.domain.model.CartItem
import app.ui.composables.CardStyle.accentColor

class TransactionCardContent(
    private val item: CartItem
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The 12dp horizontal and 8dp vertical padding applies inside whatever space the enclosing
        // card provides.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                item.name,
                color      = deepGreen,
                fontSize   = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The price is converted with toInt, which drops the fraction, so 12.75 shows as ₹12.
            Text(
                "₹${item.price.toInt()}",
                color      = accentColor,
                fontSize   = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
