/*
 * Draws the bold "Save karo" label. The RowScope receiver limits it to row content slots, such as
 * a button's.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.SaveButtonContent() {
    Text("Save karo", fontWeight = FontWeight.Bold)
}
