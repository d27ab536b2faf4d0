/*
 * Suspend function object for image loading. decodeFile blocks the calling coroutine's thread, so
 * the caller chooses the dispatcher.
 */
package app.ui.composables

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

/** Decodes the image file at [path]; null when it cannot be read as an image. */
class BitmapDecodeTask(private val path: String) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = BitmapFactory.decodeFile(path)
}
