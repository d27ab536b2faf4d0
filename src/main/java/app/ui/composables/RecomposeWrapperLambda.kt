/*
 * Keeps one slide's arguments and redraws it through copyArea, passing a back callback that
 * receives the currentPage captured at construction.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class RecomposeWrapperLambda(
    val page: SplashSlide,
    val totalPages: Int,
    val currentPage: Int,
    val onBack: (Int) -> Unit,
    val onNext: () -> Unit,
    val changedFlags: Int
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    copyArea(page, totalPages, currentPage, { onBack(currentPage) }, onNext)
  }
}
