/*
 * Draws one padded row with a bulb emoji followed by a hint line, as a stateless object that can
 * be used anywhere a no-argument composable is expected.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Tip row — bulb emoji followed by a hint message.
 */
private object DailySnapshotTipContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Children run left to right from the start and are centred vertically, so the larger
        // emoji and the smaller text share one midline.
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("💡", fontSize = 22.sp)
            Spacer(modifier = Modifier.width(10.dp))
            // The hint uses titleColor at 65 percent opacity.
            Text(
                text = "Kuch din aur — phir aapki dukaan ke baare mein khaas baatein batayenge.",
                fontSize = 13.sp,
                color = titleColor.copy(alpha = 0.65f),
            )
        }
    }
}
