/*
 * Renders a record's amount as bold 18sp lightBlue text, padded 10dp sideways and 4dp vertically.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitefen.data.db.entity.UdharEntity as UdharRecord

@Composable
fun UdharAmountText(record: UdharRecord) {
    // The amount goes through formatRupees first, so any currency formatting comes from that
    // helper.
    Text(
        text = formatRupees(record.amount),
        color = lightBlue,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
    )
}
