/*
 * Renders a centered daily sales summary as an object that is itself a composable lambda. It
 * stacks three lines in a column: a large rupee-prefixed amount, a caption, and a transaction
 * count. Both values are fixed at construction, so showing new figures needs a new instance.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implementing the composable function type lets an instance be passed anywhere a no-argument
 * composable lambda is expected.
 */
internal class HeroSalesCardContent(
    private val amount: Double,
    private val transactionCount: Int
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Double is shown as the rupee sign plus whatever formatAmount returns; no
            // rounding or checks happen here.
            Text("\u20B9${formatAmount(amount)}", color = positiveColor, fontSize = 48.sp, fontWeight = FontWeight.ExtraBold)
            Spacer(Modifier.height(4.dp))
            Text("Aaj ki bikri", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(2.dp))
            Text(
                "$transactionCount transactions aaj hue",
                color = subtitleColor, fontSize = 13.sp
            )
        }
    
    }
}
