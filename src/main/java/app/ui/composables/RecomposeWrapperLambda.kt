package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import app.ui.composables.copyArea as ComparisonPanel

class RecomposeWrapperLambda(
    val model: ComparisonModel,
    val first: Int,
    val second: Int,
    val content: (Int) -> Unit,
    val modifier: () -> Unit,
    val changedFlags: Int
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    ComparisonPanel(model, first, second, { content(second) }, modifier)
  }
}
