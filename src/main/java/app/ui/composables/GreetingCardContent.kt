/*
 * Lays out a greeting row: a bold name-and-amount line, an optional note under it, and a sun or
 * moon emoji at the far end. The note appears only when it is non-empty, and the emoji is chosen
 * from the device clock each time the content composes.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import java.util.Calendar

/**
 * Greeting card content — title line, optional note and a day/night emoji.
 */
private class GreetingCardContent(
    val name: String,
    val amount: String,
    val note: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all the width the emoji leaves free, which pushes the
            // emoji to the right edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Text(
                    text = "$name  $amount",
                    fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    color = positiveColor,
                )
                // An empty note drops both the spacer and its text, so the card shrinks to the
                // title line.
                if (note.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = note,
                        fontSize = 14.sp,
                        color = positiveColor.copy(alpha = 0.8f),
                    )
                }
            }
            // Hour of day, from 0 to 23, in the default time zone.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Below 13 means sun: 12:59 gives hour 12 and a sun, while 13:00 gives hour 13 and a
            // moon.
            Text(
                text = if (hour < 13) "☀️" else "🌙",
                fontSize = 36.sp,
            )
        }
    }
}
