/*
 * Holds a fixed Retry label as a singleton composable that takes RowScope, matching row-scoped
 * content slots such as a button's, with no per-use state.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private object RetryButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Retry", color = positiveColor, fontWeight = FontWeight.SemiBold)
    }
}
