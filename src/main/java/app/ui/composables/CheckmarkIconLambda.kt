/*
 * Wraps a bold, 16sp, deep-green checkmark Text in a composable lambda so it can be passed to a
 * slot such as a trailing icon.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.composables.AppColors

@Composable
internal fun checkmarkIcon(): @Composable () -> Unit = {
    Text("✓", color = AppColors.deepGreen, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
