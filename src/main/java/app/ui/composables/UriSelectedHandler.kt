package app.ui.composables

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a picked Uri: clears [pickedUri], reads the Uri with readUpiIdFromQr in [scope]
 * and stores the result in [onResult]. A null Uri is ignored.
 */
class UriSelectedHandler(
    private val context: Context,
    private val pickedUri: MutableState<String>,
    private val onResult: MutableState<String?>,
    private val scope: CoroutineScope,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            // Cleared at once, before readUpiIdFromQr starts in the coroutine.
            pickedUri.value = ""
            // onResult changes only when readUpiIdFromQr returns. If scope is cancelled first, it keeps
            // its old value.
            scope.launch { onResult.value = readUpiIdFromQr(context, it) }
        }
    }
}
