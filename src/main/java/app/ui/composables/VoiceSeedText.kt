/*
 * Row content that shows one fixed prompt in Hindi and English at 12sp, in the color passed in;
 * the RowScope receiver is unused.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class VoiceSeedText(
    private val color: Color
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "फिर से बोलें  ·  Say again",
            color = color,
            fontSize = 12.sp
        )
    }
}
