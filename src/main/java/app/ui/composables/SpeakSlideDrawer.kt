/*
 * Paints the speak slide illustration in one pass, reading the three ripple progress States on
 * each invoke so that only the rings change as they animate. Positions are fractions of the canvas
 * size, while shape sizes are fixed dp values. Draw order does the layering: untilted rings first,
 * then the tilted sheet with its bars, mic and strip, and last the untilted dots. scaleByProgress
 * supplies each ring's radius by linear interpolation.
 */
package app.ui.composables

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws the speak slide's illustration: three ripple rings, a tilted bill sheet with
// bars, a mic badge and a strip, plus a few floating dots around it.
internal class SpeakSlideDrawer(
    private val ripple1State: State<Float>,
    private val ripple2State: State<Float>,
    private val ripple3State: State<Float>,
) : (DrawScope) -> Unit {
    /**
     * Sheet position scales with the canvas (57% across, 43% down), while the sheet itself is a
     * fixed 100 x 190 dp, so on small canvases it can reach past the edges.
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val w = size.width
            val h = size.height
            // On a 300 x 400 px canvas the sheet centre lands at (171, 172). Every sheet shape
            // below is placed relative to this point.
            val sheetOffsetX = w * 0.57f
            val sheetOffsetY = h * 0.43f
            val sheetW = 100.dp.toPx()
            val sheetH = 190.dp.toPx()
            val iconCenterX = sheetOffsetX
            // Ripple centre sits 26% of the sheet height below the sheet centre: 190 dp * 0.26 =
            // 49.4 dp. The ripples are drawn before the rotation, so they stay untilted.
            val iconCenterY = sheetOffsetY + sheetH * 0.26f

            // Each ring fades as its progress rises: alpha is 0.38 at 0 and 0 at 1.
            listOf(ripple1State.value, ripple2State.value, ripple3State.value).forEach { progress ->
                val maxRadius = 26f.dp.toPx()
                // Radius is 26 dp times (1.0 + 1.8 x progress), so it is 26 dp at 0, 49.4 dp at
                // 0.5 and 72.8 dp at 1. Each ring is a 2 dp stroke, not a filled disc.
                drawCircle(
                    color = CardStyle.darkColor,
                    radius = scaleByProgress(progress, 2.8f, 1.0f, maxRadius),
                    center = Offset(iconCenterX, iconCenterY),
                    alpha = 0.38f * (1f - progress),
                    style = Stroke(width = 2.dp.toPx()),
                )
            }

            // Everything between save() and restore() is tilted 6 degrees counter-clockwise around
            // the sheet centre. The save/restore pair must stay balanced.
            val drawCtx = drawContext
            // The draw size is kept here and written back after the canvas restore, pairing with
            // the save and restore of the canvas itself.
            val savedSize = drawCtx.size
            drawCtx.canvas.save()
            drawCtx.transform.rotate(-6f, Offset(sheetOffsetX, sheetOffsetY))
            // The frame's topLeft is the centre minus half the size, so the rotation pivot is
            // exactly the frame's centre.
            drawRoundRect(
                color = CardStyle.textColor,
                topLeft = Offset(sheetOffsetX - sheetW / 2f, sheetOffsetY - sheetH / 2f),
                size = Size(sheetW, sheetH),
                cornerRadius = CornerRadius(16.dp.toPx()),
            )
            // The inner face is inset 5 dp on every side, and its corner radius is 16 - 5 = 11 dp,
            // so both corners share a centre.
            val border = 5f.dp.toPx()
            drawRoundRect(
                color = Color(0xFFFAFAFA),
                topLeft = Offset(sheetOffsetX - sheetW / 2f + border, sheetOffsetY - sheetH / 2f + border),
                size = Size(sheetW - border * 2, sheetH - border * 2),
                cornerRadius = CornerRadius(11.dp.toPx()),
            )
            // These values are bar heights in dp. Each bar is centred on ledgerBottomY because
            // barY subtracts half its height.
            val barHeights = listOf(10, 20, 30, 16, 38, 22, 34, 14, 26, 18, 28)
            // Bars start 13 dp from the sheet's left edge, which is 8 dp inside the inner face.
            val ledgerLeft = sheetOffsetX - sheetW / 2f + 13.dp.toPx()
            // The bar centre line is 18 dp above the sheet centre. The tallest bar, 38 dp, runs
            // from 37 dp above the centre to 1 dp below it, which keeps it inside the inner face's
            // top edge at 90 dp above.
            val ledgerBottomY = sheetOffsetY - 18.dp.toPx()
            // Pitch is 6.5 dp and width 2.5 dp, leaving a 4 dp gap. Eleven bars span 67.5 dp from
            // 13 dp in, so they end at 80.5 dp, inside the 95 dp inner edge. Alpha cycles 0.45,
            // 0.63, 0.81.
            barHeights.forEachIndexed { i, heightDp ->
                val barHeight = heightDp.dp.toPx()
                val barY = ledgerBottomY - barHeight / 2f
                // For i = 4, the 38 dp bar, the left edge is 13 + 4 x 6.5 = 39 dp from the sheet's
                // left edge, and alpha is 0.45 + 1 x 0.18 = 0.63.
                drawRoundRect(
                    color = CardStyle.darkColor,
                    topLeft = Offset(ledgerLeft + i * 6.5f.dp.toPx(), barY),
                    size = Size(2.5f.dp.toPx(), barHeight),
                    cornerRadius = CornerRadius(1.5f.dp.toPx()),
                    alpha = 0.45f + (i % 3) * 0.18f,
                )
            }
            val micCenterX = sheetOffsetX
            // The mic centre is 52 dp below the sheet centre. Its 26 dp halo reaches 78 dp below,
            // past the strip's top at 73 dp, so the strip drawn later covers that part. The 20 dp
            // disc ends at 72 dp, just above the strip.
            val micCenterY = sheetOffsetY + 52.dp.toPx()
            // The faint 26 dp halo must be drawn before the solid 20 dp disc, or it would cover
            // it.
            drawCircle(
                color = CardStyle.darkColor,
                radius = 26f.dp.toPx(),
                center = Offset(micCenterX, micCenterY),
                alpha = 0.18f,
            )
            drawCircle(
                color = CardStyle.darkColor,
                radius = 20f.dp.toPx(),
                center = Offset(micCenterX, micCenterY),
            )
            // The white glyph parts must follow the solid disc in draw order to stay visible.
            drawPath(
                path = Path().apply { addRoundRect(RoundRect(Rect(micCenterX - 4.dp.toPx(), micCenterY - 10.dp.toPx(), micCenterX + 4.dp.toPx(), micCenterY + 3.dp.toPx()), CornerRadius(4.dp.toPx()))) },
                color = CardStyle.whiteColor,
            )
            // The capsule above is 8 dp wide with a 4 dp radius, so both of its ends are fully
            // round. This oval spans from 4 dp above to 10 dp below the mic centre. Angles start
            // at the right and turn clockwise, so the 180 degree sweep draws the lower half as a
            // cup under the capsule.
            drawArc(
                color = CardStyle.whiteColor,
                startAngle = 0f, sweepAngle = 180f, useCenter = false,
                topLeft = Offset(micCenterX - 8.dp.toPx(), micCenterY - 4.dp.toPx()),
                size = Size(16.dp.toPx(), 14.dp.toPx()),
                style = Stroke(width = 2f.dp.toPx(), cap = StrokeCap.Round),
            )
            // The stem runs from 7 to 12 dp below the mic centre and passes the cup's lowest point
            // at 10 dp, so the two join.
            drawLine(
                color = CardStyle.whiteColor,
                start = Offset(micCenterX, micCenterY + 7.dp.toPx()),
                end = Offset(micCenterX, micCenterY + 12.dp.toPx()),
                strokeWidth = 2f.dp.toPx(), cap = StrokeCap.Round,
            )
            // The 10 dp base sits at the stem's lower end, 12 dp below the centre. Round caps
            // soften the ends of all three strokes.
            drawLine(
                color = CardStyle.whiteColor,
                start = Offset(micCenterX - 5.dp.toPx(), micCenterY + 12.dp.toPx()),
                end = Offset(micCenterX + 5.dp.toPx(), micCenterY + 12.dp.toPx()),
                strokeWidth = 2f.dp.toPx(), cap = StrokeCap.Round,
            )
            // The 12 dp strip starts 22 dp above the
            // sheet bottom, so it ends 10 dp above it.
            val totalBarY = sheetOffsetY + sheetH / 2f - 22.dp.toPx()
            // A 12 dp inset on each side gives a 76 dp width. A 6 dp radius, half of 12 dp, makes
            // the ends fully round.
            drawRoundRect(
                color = Color(0xFFE8F5E9),
                topLeft = Offset(sheetOffsetX - sheetW / 2f + 12.dp.toPx(), totalBarY),
                size = Size(sheetW - 24.dp.toPx(), 12.dp.toPx()),
                cornerRadius = CornerRadius(6.dp.toPx()),
            )
            // The dot is centred vertically in the strip: 6 dp is half the strip height.
            drawCircle(
                color = CardStyle.darkColor,
                radius = 2.5f.dp.toPx(),
                center = Offset(sheetOffsetX - sheetW / 2f + 20.dp.toPx(), totalBarY + 6.dp.toPx()),
            )
            // After the restore, the canvas and draw size are back to their pre-rotation state, so
            // the dots below are not tilted.
            drawCtx.canvas.restore()
            drawCtx.size = savedSize

            // The floating dots are placed by canvas fractions and do not move with the sheet.
            drawCircle(
                color = CardStyle.lightColor,
                radius = 4.dp.toPx(),
                center = Offset(w * 0.18f, h * 0.16f),
                alpha = 0.45f,
            )
            // On a 300 x 400 px canvas this dot sits at (261, 96), and the first dot sits at (54,
            // 64).
            drawCircle(
                color = CardStyle.darkColor,
                radius = 3.dp.toPx(),
                center = Offset(w * 0.87f, h * 0.24f),
                alpha = 0.40f,
            )
            // At 0.75 of the height, this is the only dot in the lower half. Its 0.30 alpha makes
            // it the faintest of the three.
            drawCircle(
                color = CardStyle.lightColor,
                radius = 5.dp.toPx(),
                center = Offset(w * 0.22f, h * 0.75f),
                alpha = 0.30f,
            )
        }
    }
}

/** [base] scaled from [startScale] (progress 0) to [endScale] (progress 1). */
fun scaleByProgress(progress: Float, endScale: Float, startScale: Float, base: Float): Float =
    base * (startScale + (endScale - startScale) * progress)
