/*
 * Provides a draw block that paints one horizontal accent line across the full canvas width. It
 * places the line from a progress State that is read on every invoke, so animating that State
 * moves the line.
 */
package app.ui.composables

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.composables.CardStyle.accentColor

/** Draws a horizontal gradient line at [progress] of the canvas height. */
internal class ScanLineDraw(
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    /**
     * Progress is not clamped: 1.5 on a 400px canvas gives y = 600, below the visible area, and
     * negative values go above it. The 2.5 dp stroke is centred on y.
     */
    override fun invoke(scope: DrawScope) = with(scope) {
        // Progress 0 draws at the top edge and 1 at the bottom. For example, 0.25 on a 400px tall
        // canvas puts the line at y = 100.
        val y = size.height * progress.value
        // Four evenly spaced stops keep the middle third solid and fade both outer thirds to
        // transparent.
        drawLine(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color.Transparent,
                    accentColor.copy(alpha = 0.8f),
                    accentColor.copy(alpha = 0.8f),
                    Color.Transparent,
                ),
            ),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = 2.5.dp.toPx(),
        )
    }
}
