package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class BadgeContentLambda(
    val changedFlagsBase: Int,
    val flagOne: Boolean,
    val flagTwo: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored; the low bit on the captured flags forces StatusBadge to
    // recompose.
    StatusBadge(flagOne, flagTwo, composer, updateChangedFlags(changedFlagsBase or 1))
  }
}
