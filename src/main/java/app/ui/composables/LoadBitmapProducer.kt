/*
 * Loads a bitmap for produceState: a non-null path is decoded on the IO dispatcher, then the
 * result is published to the state.
 */
package app.ui.composables

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapProducer(val path: String?) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
  override suspend operator fun invoke(scope: ProduceStateScope<Bitmap?>) {
    var bitmap: Bitmap? = null
    if (path != null) {
      bitmap = withContext(Dispatchers.IO, BitmapDecodeTask(path))
    }
    // This also runs for a null path, so the state becomes null.
    scope.value = bitmap
  }
}
