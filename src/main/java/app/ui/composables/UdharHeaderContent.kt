package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Header stack with a bold 20sp title above a 12sp subtitle. Both colours come from UdharColors, so
 * retheming happens there, not here.
 */
object UdharHeaderContent {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "बाकी",
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                color = UdharColors.darkNavyText
            )
            Text(
                text = "Wapas aana hai",
                fontSize = 12.sp,
                color = UdharColors.fadedNavy
            )
        }
    }
}
