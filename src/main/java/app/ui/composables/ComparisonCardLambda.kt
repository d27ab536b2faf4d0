/*
 * Draws one comparison row: on the left an icon, a fixed heading and the subtitle, and on the
 * right either a percentage badge or the plain label. The right side depends on the trend and
 * yesterday's sales. Only a rising trend with a positive baseline computes a percent change, which
 * is shown inside a rounded, translucent surface.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.DailySnapshot
import app.model.Trend

/**
 * Card content for one snapshot; the tint colours both the subtitle and the plain label.
 */
class ComparisonCardLambda(
    val snapshot: DailySnapshot,
    val trend: Trend,
    val label: String,
    val tint: Color,
    val subtitle: String
) {
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text("\ud83d\udcc8", fontSize = 20.sp)
        Spacer(Modifier.width(8.dp))
        Column {
          Text(
            "Kal ke mukable",
            color = subtitleColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
          )
          Text(subtitle, color = tint, fontSize = 13.sp)
        }
      }
      // Copying the value to a local lets the null check smart-cast it for the comparison and the
      // division below.
      val yesterday = snapshot.yesterdaySales
      // Rising trend with a usable baseline shows the percentage badge instead of the plain label
      if (trend == Trend.UP && yesterday != null && yesterday > 0.0) {
        // The result is truncated toward zero: today 150 against yesterday 120 gives (1.25 - 1) *
        // 100 = 25, and today 151 gives 25.83, shown as 25.
        val percent = ((snapshot.todaySales / yesterday - 1.0) * 100).toInt()
        val badge = ComparisonValueText(label, percent)
        // The badge sits on positiveColor at 12% alpha.
        Surface(
          shape = RoundedCornerShape(20.dp),
          color = positiveColor.copy(alpha = 0.12f)
        ) {
          badge.Content()
        }
      } else {
        Text(label, color = tint, fontSize = 20.sp)
      }
    }
  }
}
