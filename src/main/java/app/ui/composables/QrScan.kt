package app.ui.composables

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleQrScan(
    context: Context,
    uri: Uri,
    upiIdState: MutableState<String>,
    qrStatusState: MutableState<String?>,
) {
    // Decoding runs on IO to keep the file read and pixel work off the calling thread. Any
    // exception, including no code found, gives null.
    val decoded = withContext(Dispatchers.IO) {
        try {
            // A null stream from the resolver ends the scan with null without throwing.
            val stream = context.contentResolver.openInputStream(uri) ?: return@withContext null
            val bytes = stream.use { it.readBytes() }
            // decodeByteArray gives null for bytes it cannot decode, which also ends the scan with
            // null.
            val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: return@withContext null
            // This needs one Int per pixel, so a 4000×3000 image allocates 12,000,000 ints, about
            // 48 MB.
            val pixels = IntArray(bmp.width * bmp.height)
            bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            val source = RGBLuminanceSource(bmp.width, bmp.height, pixels)
            // TRY_HARDER asks ZXing to search the image more thoroughly at the cost of speed.
            val hints = mapOf(DecodeHintType.TRY_HARDER to true)
            val result = MultiFormatReader().apply { setHints(hints) }
                .decode(BinaryBitmap(HybridBinarizer(source)))
            result.text?.takeIf { it.startsWith("upi://") }?.let { Uri.parse(it).getQueryParameter("pa") }
        } catch (e: Exception) { null }
    }
    // On success the UPI ID (the link's pa) is stored.
    if (decoded != null) {
        upiIdState.value = decoded
        // readUpiIdFromQr accepts the ID only when this status reads ok.
        qrStatusState.value = "ok"
    } else {
        // On failure upiIdState keeps its previous value.
        qrStatusState.value = "QR पहचान में नहीं आया — UPI ID खुद टाइप करें"
    }
}
