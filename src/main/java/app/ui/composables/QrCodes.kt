/*
 * Suspend helpers for payment QR codes. Generation runs QrCodeBitmapJob on the Default dispatcher,
 * and reading reuses handleQrScan.
 */
package app.ui.composables

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The payment QR of [content] (QrCodeBitmapJob), or null when it cannot be made. */
@Suppress("UNCHECKED_CAST")
suspend fun generateQrBitmap(content: String): Bitmap? =
    withContext(Dispatchers.Default, QrCodeBitmapJob(content, null) as suspend CoroutineScope.() -> Bitmap?)

/** The UPI ID of the UPI QR in the picked image (handleQrScan), or null when none is read. */
suspend fun readUpiIdFromQr(context: Context, uri: Uri): String? {
    // Fresh state holders collect handleQrScan's output. The ID is returned only when the status
    // reads ok, so a failed scan gives null rather than an empty string.
    val upiId = mutableStateOf("")
    val status = mutableStateOf<String?>(null)
    handleQrScan(context, uri, upiId, status)
    return upiId.value.takeIf { status.value == "ok" }
}
