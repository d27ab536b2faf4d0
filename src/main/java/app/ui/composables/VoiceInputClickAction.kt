/*
 * Handles a mic tap by checking RECORD_AUDIO, then either requesting it or starting voice input on
 * TransactionViewModel, with kind choosing which view-model call is made.
 */
package app.ui.composables

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.mitefen.app.TransactionViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Mic tap handler: starts voice input when RECORD_AUDIO is granted,
 * otherwise asks for the permission.
 */
class VoiceInputClickAction(
    private val context: Context,
    private val transactionViewModel: TransactionViewModel,
    private val permissionRequester: ManagedActivityResultLauncher<String, Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val hasPerm = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        // Without the grant this call only launches the permission request and returns, so it
        // starts no voice input itself.
        if (!hasPerm) {
            permissionRequester.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // kind 0 calls onAddMoreByVoice; any other value, such as 1 or -1, calls onMicTapped.
        if (kind == 0) transactionViewModel.onAddMoreByVoice()
        else transactionViewModel.onMicTapped()
    }
}
