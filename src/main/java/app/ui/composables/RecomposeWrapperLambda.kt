package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class RecomposeWrapperLambda(
    val model: ComparisonModel,
    val first: Int,
    val second: Int,
    val content: (Int) -> Unit,
    val modifier: () -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored; setting the low bit forces ComparisonPanel to
    // recompose instead of skipping.
    ComparisonPanel(model, first, second, content, modifier, composer, updateChangedFlags(changedFlags or 1))
  }
}
