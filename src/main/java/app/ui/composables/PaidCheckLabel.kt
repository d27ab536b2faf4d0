/*
 * A composable with no parameters that shows a fixed bold label in darkNavyText, so it can be
 * passed wherever a content lambda is expected.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

object PaidCheckLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            "Paisa mila?",
            color      = darkNavyText,
            fontWeight = FontWeight.Bold
        )
    }
}
