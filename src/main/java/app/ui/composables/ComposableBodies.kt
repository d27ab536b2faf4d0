/*
 * Supplies the composable bodies that the lambda holder classes wrap. Each @JvmField becomes a
 * static field on its object, so Java holders read it directly, as DailySnapshotLambdas does with
 * ComposableContentBodies.set3Content04. Reading any one field initialises all the fields of that
 * object at once. A body's receiver type must match the slot it is passed to: RowScope bodies go
 * where content is laid out in a row, and ColumnScope bodies in a column.
 */
package app.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Bodies of the lambda holder entries that have no class of their own, named setN by the holder
 * they fill: set1 TransactionScreenLambdas, set2 UdharScreenLambdas, set3 DailySnapshotLambdas,
 * set6 OnboardingLambdas, set4 and set5 ComposeLambdaSet4 and ComposeLambdaSet5. Those that wrap a
 * composable function call it; for the rest nothing in the tree tells what they draw, so they draw
 * nothing.
 */
object ComposableBodies {
    /**
     * An empty body emits no UI of its own in whatever slot it fills.
     */
    @JvmField val set1Content01: @Composable () -> Unit = {}
    @JvmField val set1Content02: @Composable () -> Unit = {}
    @JvmField val set1Content03: @Composable () -> Unit = { SummaryHeaderRow() }
    @JvmField val set1Content04: @Composable () -> Unit = {}
    @JvmField val set1Content05: @Composable () -> Unit = {}
    @JvmField val set1Content06: @Composable () -> Unit = {}
    @JvmField val set1Content07: @Composable () -> Unit = {}
    @JvmField val set1Content08: @Composable () -> Unit = {}
    @JvmField val set1Content09: @Composable () -> Unit = {}
    @JvmField val set1Content10: @Composable () -> Unit = {}
    @JvmField val set1Content15: @Composable () -> Unit = {}
    @JvmField val set1Content16: @Composable () -> Unit = {}
    @JvmField val set1Content17: @Composable () -> Unit = {}
    @JvmField val set1Content19: @Composable () -> Unit = {}
    @JvmField val set1Content28: @Composable () -> Unit = {}
    /**
     * checkmarkIcon() returns a composable lambda, which the trailing () then invokes within this
     * composition.
     */
    @JvmField val set1Content31: @Composable () -> Unit = { checkmarkIcon()() }
    /**
     * The RowScope receiver lets SaveButtonContent fill a row-scoped slot, such as a button's
     * content.
     */
    @JvmField val set1Content34: @Composable RowScope.() -> Unit = { SaveButtonContent() }
    @JvmField val set1Content35: @Composable () -> Unit = {}
    @JvmField val set2Content05: @Composable RowScope.() -> Unit = {}
    @JvmField val set4Content01: @Composable () -> Unit = {}
    @JvmField val set4Content02: @Composable () -> Unit = {}
    @JvmField val set5Content01: @Composable () -> Unit = {}
    @JvmField val set5Content10: @Composable () -> Unit = {}
    @JvmField val set5Content11: @Composable () -> Unit = {}
    @JvmField val set6Content02: @Composable () -> Unit = {}
    @JvmField val set6Content03: @Composable () -> Unit = {}
    /**
     * ColumnScope receiver, so PaymentReceivedCard is composed as column content.
     */
    @JvmField val set6Content05: @Composable ColumnScope.() -> Unit = { PaymentReceivedCard() }
}

/** The other lambda holder bodies; nothing in the tree tells what they draw, so they draw nothing. */
object ComposableContentBodies {
    /**
     * Same empty pattern as the fields above, but kept in a second object, so reading one of these
     * does not initialise ComposableBodies.
     */
    @JvmField val set1Content13: @Composable () -> Unit = {}
    @JvmField val set1Content14: @Composable () -> Unit = {}
    @JvmField val set1Content21: @Composable () -> Unit = {}
    @JvmField val set1Content22: @Composable () -> Unit = {}
    @JvmField val set1Content23: @Composable () -> Unit = {}
    @JvmField val set1Content24: @Composable () -> Unit = {}
    @JvmField val set1Content25: @Composable () -> Unit = {}
    @JvmField val set1Content26: @Composable () -> Unit = {}
    @JvmField val set1Content29: @Composable () -> Unit = {}
    @JvmField val set1Content30: @Composable () -> Unit = {}
    @JvmField val set1Content32: @Composable () -> Unit = {}
    @JvmField val set1Content33: @Composable () -> Unit = {}
    @JvmField val set3Content04: @Composable () -> Unit = {}
    @JvmField val set5Content02: @Composable () -> Unit = {}
    @JvmField val set5Content03: @Composable () -> Unit = {}
    @JvmField val set5Content04: @Composable () -> Unit = {}
    @JvmField val set5Content05: @Composable () -> Unit = {}
    @JvmField val set5Content06: @Composable () -> Unit = {}
    @JvmField val set5Content07: @Composable () -> Unit = {}
    @JvmField val set5Content08: @Composable () -> Unit = {}
    @JvmField val set5Content09: @Composable () -> Unit = {}
}

/** The total bar's button label (TotalSummaryContent): the bill step, as on the cart screen. */
object ComposableLambdas {
    val totalButtonContent: @Composable RowScope.() -> Unit = { Text("Bill →", fontWeight = FontWeight.Bold) }
}
