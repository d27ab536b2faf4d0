package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Button label showing the Hindi and English call-to-action texts of a slide. */
internal class CopyAreaLabel(private val item: SplashSlide) {
    /**
     * The RowScope receiver means this can only be called inside a Row-scoped content lambda.
     */
    @Composable
    fun RowScope.Content() {
        // Two spaces on each side of the middle dot, e.g. "A  ·  B". An empty part leaves the
        // separator in place.
        Text("${item.ctaHi}  \u00b7  ${item.ctaEn}", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
