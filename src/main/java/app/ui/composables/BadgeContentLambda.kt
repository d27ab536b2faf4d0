package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class BadgeContentLambda(
    val changedFlagsBase: Int,
    val flagOne: Boolean,
    val flagTwo: Boolean
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    StatusBadge(flagOne, flagTwo)
  }
}

/** The badge this lambda restarts. Nothing in the tree tells what it shows, so it draws nothing. */
@Composable
fun StatusBadge(flagOne: Boolean, flagTwo: Boolean) {}
