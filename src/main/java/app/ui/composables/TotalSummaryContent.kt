/*
 * Draws the checkout total panel from an Input: a row with a label and the total in rupees, then a
 * full-width button. Tapping the button hands the action to the TransactionViewModel through
 * TransactionActionLambda with code 3. Both the amount and the button's enabled state are read
 * from summary on each composition, so the panel shows whatever Input the caller last passed.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitefen.app.TransactionViewModel
import app.checkout.Input
import app.ui.composables.CardStyle.accentColor

class TotalSummaryContent(
    private val summary: Input,
    private val viewModel: TransactionViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "कुल योग",
                    color    = hintColor,
                    fontSize = 14.sp
                )
                // toInt truncates toward zero, so a total of 249.99 shows as ₹249 and paise are
                // never displayed.
                Text(
                    "₹${summary.total.toInt()}",
                    color      = deepGreen,
                    fontSize   = 30.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The button stays disabled while summary.items is empty, so the action cannot fire
            // with no items. Its label comes from ComposableLambdas.totalButtonContent.
            Button(
                onClick = TransactionActionLambda(viewModel, 3),
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled  = summary.items.isNotEmpty(),
                shape    = RoundedCornerShape(16.dp),
                colors   = ButtonDefaults.buttonColors(containerColor = accentColor),
                content  = ComposableLambdas.totalButtonContent
            )
        }
    }
}
