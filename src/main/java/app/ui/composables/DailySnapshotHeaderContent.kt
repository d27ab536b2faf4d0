/*
 * Supplies a shared composable lambda for the daily snapshot header: a bold 18sp title stacked in
 * a Column above a 12sp subtitle, coloured with titleColor and subtitleColor.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object DailySnapshotHeaderContent {
    /**
     * Held as a value, so callers can pass it straight into any slot that expects a composable
     * lambda.
     */
    val instance: @Composable () -> Unit = {
        Column {
            Text(
                text = "🏪 Aaj Ki Dukaandari",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = titleColor
            )
            Text(
                text = "Today's Shop Snapshot",
                fontSize = 12.sp,
                color = subtitleColor
            )
        }
    }
}
