package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import model.ItemRecord

class DeferredComposable(
    private val first: Any,
    private val second: Any,
    private val firstContent: () -> Unit,
    private val secondContent: () -> Unit,
    private val flags: Int,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kind 0 expects a VoiceState and a String. Any other kind expects an ItemRecord and a
        // (Double) -> Unit, or the casts throw.
        when (kind) {
            0 -> VoiceSeedRow(
                state = first as VoiceState,
                seed = second as String,
                onRecord = firstContent,
                onReRecord = secondContent
            )
            else -> EditPriceSheet(
                item = first as ItemRecord,
                onSave = second as (Double) -> Unit,
                onRemove = firstContent,
                onDismiss = secondContent
            )
        }
    }
}
