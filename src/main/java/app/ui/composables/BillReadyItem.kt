/*
 * Draws the header block of a bill as a lazy-list item: a full-width surface with only its top
 * corners rounded, holding a bold title line and, beneath it, a row with the bill number at one
 * end and the date at the other. The class is itself a composable function of LazyItemScope, so an
 * instance can be passed straight to a lazy list as item content. Both values are fixed at
 * construction and read on every composition.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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

class BillReadyItem(
    val billNumber : String,
    val date       : String?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
            color = navy
        ){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp)
            ) {

                Text(
                    text        = "🏪  दुकानसाथी",
                    color       = Color.White,
                    fontSize    = 18.sp,
                    fontWeight  = FontWeight.Bold
                )
                Spacer(Modifier.height(6.dp))
                // SpaceBetween pushes the two texts to opposite ends of the full-width row, with
                // the bill number at the start and the date at the end.
                Row(
                    modifier            = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment   = Alignment.Top
                ) {
                    // The bill number and date share a 12sp size and white at 65% alpha, so they
                    // read as secondary to the bold 18sp title.
                    Text(
                        text     = "बिल नं. $billNumber",
                        color    = Color.White.copy(alpha = 0.65f),
                        fontSize = 12.sp
                    )
                    Text(
                        text     = date!!,
                        color    = Color.White.copy(alpha = 0.65f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
