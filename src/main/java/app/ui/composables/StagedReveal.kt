/*
 * A suspend block over a CoroutineScope that either clears three reveal flags at once or sets them
 * true one by one after delays.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StagedReveal(
  val visible: Boolean,
  val stage1: MutableState<Boolean>,
  val stage2: MutableState<Boolean>,
  val stage3: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Hiding resets every stage at once, so the next show replays the whole sequence from the
    // start.
    if (!visible) {
      stage1.value = false
      stage2.value = false
      stage3.value = false
      return
    }
    // Stages switch on one after another with growing pauses
    delay(180L)
    stage1.value = true
    delay(220L)
    stage2.value = true
    delay(260L)
    stage3.value = true
  }
}
