/*
 * Renders a QR-scanning status label whose text is chosen from shared mutable state, so it changes
 * whenever that state is updated.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

internal class QrScanStatusLabel(
    private val statusState: MutableState<String?>,
) {
    /**
     * Only an empty string shows the "reading QR" text; null or any non-empty value shows the scan
     * prompt.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = if (this@QrScanStatusLabel.statusState.value == "")
                "⏳  QR पढ़ रहे हैं..."
            else
                "📷  QR sticker scan करें",
            color = AppColors.navy,
            fontSize = 14.sp,
        )
    }
}
