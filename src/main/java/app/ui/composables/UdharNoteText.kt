/*
 * Shows a record's note after a memo emoji, in darkNavyText at 75% opacity, spanning the full
 * available width.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitefen.data.db.entity.UdharEntity as UdharRecord

@Composable
fun UdharNoteText(record: UdharRecord) {
    // The note is inserted into the string unchanged, and fillMaxWidth lets a long note wrap
    // across the whole row width.
    Text(
        text = "📝  ${record.note}",
        color = darkNavyText.copy(alpha = 0.75f),
        fontSize = 13.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp)
    )
}
