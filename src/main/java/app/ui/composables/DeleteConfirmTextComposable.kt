/*
 * Holds a reusable composable lambda that renders one bold Hindi question asking whether to remove
 * an item.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private object DeleteConfirmTextComposable {
    val instance: @Composable () -> Unit = {
        Text(
            "आइटम हटाएं?",
            fontWeight = FontWeight.Bold,
        )
    }
}
