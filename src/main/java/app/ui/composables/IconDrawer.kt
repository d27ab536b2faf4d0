/*
 * Draws three decorative canvas graphics and also acts as several small value mappers, all behind
 * one function type chosen by an integer mode. The untyped invoke dispatches on mode: modes 0, 3
 * and 4 cast the argument to a DrawScope and paint into it, 1 and 2 halve a number, 5 and 7 read a
 * record id, and other modes yield null. Shapes are placed as fractions of the scope size and
 * sized in dp.
 */
package app.ui.composables

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.mitefen.data.db.entity.TransactionItemEntity as LineRecord
import model.ItemRecord
import kotlin.math.sin

/**
 * The mode is fixed at construction and decides every call; an argument of the wrong type for the
 * mode fails with a ClassCastException at the cast.
 */
class IconDrawer(@JvmField val mode: Int) : (Any?) -> Any? {
    fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        when (mode) {
            0 -> {
                // The outline spans 27% to 73% of the width and 5% to 95% of the height, so it is
                // centred with equal margins; two faint dots follow near opposite corners.
                scope.drawRoundRect(
                    color = CardStyle.textColor,
                    topLeft = Offset(scope.size.width * 0.27f, scope.size.height * 0.05f),
                    size = Size(scope.size.width * 0.46f, scope.size.height * 0.90f),
                    cornerRadius = CornerRadius(with(scope) { 22.dp.toPx() }),
                    style = Stroke(width = with(scope) { 1.5f.dp.toPx() }),
                    alpha = 0.10f
                )
                scope.drawCircle(
                    color = CardStyle.lightColor,
                    radius = with(scope) { 4.dp.toPx() },
                    center = Offset(scope.size.width * 0.13f, scope.size.height * 0.18f),
                    alpha = 0.4f
                )
                scope.drawCircle(
                    color = CardStyle.darkColor,
                    radius = with(scope) { 3.dp.toPx() },
                    center = Offset(scope.size.width * 0.88f, scope.size.height * 0.80f),
                    alpha = 0.45f
                )
            }
            3 -> {
                val strokeThick = 2.dp
                // Three circles step down the left edge with shrinking radius and alpha; the first
                // two are 2 dp rings, and the last has no Stroke, so it is filled.
                scope.drawCircle(
                    color = CardStyle.lightColor,
                    radius = with(scope) { 10.dp.toPx() },
                    center = Offset(scope.size.width * 0.16f, scope.size.height * 0.20f),
                    alpha = 0.5f,
                    style = Stroke(width = with(scope) { strokeThick.toPx() })
                )
                scope.drawCircle(
                    color = CardStyle.lightColor,
                    radius = with(scope) { 7.dp.toPx() },
                    center = Offset(scope.size.width * 0.13f, scope.size.height * 0.50f),
                    alpha = 0.35f,
                    style = Stroke(width = with(scope) { strokeThick.toPx() })
                )
                scope.drawCircle(
                    color = CardStyle.lightColor,
                    radius = with(scope) { 4.dp.toPx() },
                    center = Offset(scope.size.width * 0.11f, scope.size.height * 0.72f),
                    alpha = 0.25f
                )
            }
            else -> {
                // The grid is 21 by 21 modules sized from the width alone; with a 210 px width
                // each module is 10 px and each filled cell 8.2 px, leaving a 1.8 px gap.
                val moduleSize = scope.size.width / 21
                val cellSize = moduleSize * 0.82f
                fun drawFinder(x: Int, y: Int) {
                    scope.drawRect(CardStyle.textColor, Offset(x * moduleSize, y * moduleSize), Size(moduleSize * 7f, moduleSize * 7f))
                    scope.drawRect(CardStyle.whiteColor, Offset(x * moduleSize + moduleSize, y * moduleSize + moduleSize), Size(moduleSize * 5f, moduleSize * 5f))
                    scope.drawRect(CardStyle.textColor, Offset(x * moduleSize + moduleSize * 2f, y * moduleSize + moduleSize * 2f), Size(moduleSize * 3f, moduleSize * 3f))
                }
                // Pseudo-random modules, leaving the three finder corners free
                for (y in 0 until 21) {
                    for (x in 0 until 21) {
                        // Skips the corner blocks covering columns and rows 0 to 7 or 13 to 20,
                        // which hold the finder squares and a one-module blank margin.
                        if ((x < 8 && y < 8) || (x > 12 && y < 8) || (x < 8 && y > 12)) continue
                        // The fractional part of the scaled sine is a value from 0 to 1 that
                        // depends only on the cell position, so the same cells fill on every draw.
                        val seedVal = sin(x * 12.9898 + y * 78.233) * 43758.5453
                        val density = seedVal - Math.floor(seedVal)
                        if (density > 0.52) {
                            scope.drawRect(CardStyle.textColor, Offset(x * moduleSize, y * moduleSize), Size(cellSize, cellSize))
                        }
                    }
                }
                // Finders are drawn after the modules and paint over them as nested dark, white
                // and dark squares of 7, 5 and 3 modules.
                drawFinder(0, 0)
                drawFinder(14, 0)
                drawFinder(0, 14)
                // Clears modules 8 to 12 on both axes with white, then places a light rounded tile
                // inset 0.4 module on each side, ending at 12.6.
                scope.drawRect(CardStyle.whiteColor, Offset(8 * moduleSize, 8 * moduleSize), Size(moduleSize * 5f, moduleSize * 5f))
                scope.drawRoundRect(
                    color = CardStyle.lightColor,
                    topLeft = Offset(8 * moduleSize + moduleSize * 0.4f, 8 * moduleSize + moduleSize * 0.4f),
                    size = Size(moduleSize * 4.2f, moduleSize * 4.2f),
                    cornerRadius = CornerRadius(moduleSize * 0.5f)
                )
            }
        }
    }

    // Each mode is a separate function: drawing, halving a value or selecting a record id
    override fun invoke(p1: Any?): Any? = when (mode) {
        0, 3, 4 -> invoke(p1 as DrawScope)
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3; modes 1 and 2 behave
        // the same.
        1, 2 -> (p1 as Number).toInt() / 2
        5 -> (p1 as ItemRecord).id
        7 -> (p1 as LineRecord).id
        else -> null
    }

    /**
     * Shared instances, one per mode from 0 to 8; nullMapper and nullMapperOther return null for
     * any argument.
     */
    companion object {
        @JvmField val frameIcon = IconDrawer(0)
        @JvmField val halfOffsetIn = IconDrawer(1)
        @JvmField val halfOffsetOut = IconDrawer(2)
        @JvmField val ringIcon = IconDrawer(3)
        @JvmField val patternIcon = IconDrawer(4)
        @JvmField val itemRecordId = IconDrawer(5)
        @JvmField val nullMapper = IconDrawer(6)
        @JvmField val lineRecordId = IconDrawer(7)
        @JvmField val nullMapperOther = IconDrawer(8)
    }
}
