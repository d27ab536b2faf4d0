package app.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.BillReady

/**
 * Only the two bottom corners are rounded (20.dp) and the top stays square. Because invoke extends
 * LazyItemScope, it can only run inside a lazy list item.
 */
class BillReadyItemContent(private val uiState: BillReady) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.white,
            shadowElevation = 4.dp,
            shape = RoundedCornerShape(topStart = 0.dp
                , topEnd = 0.dp,
                    bottomEnd = 20.dp
                    , bottomStart = 20.dp)
        ) { BillReceiptBody(uiState) }

    }
}

/**
 * The receipt body under the bill header. Only BillReadyScreen draws a receipt, inside its own
 * screen, so this draws nothing.
 */
@Composable
private fun BillReceiptBody(bill: BillReady) {}
