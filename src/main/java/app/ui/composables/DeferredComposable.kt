package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.data.ItemRecord

class DeferredComposable(
    private val first: Any,
    private val second: Any,
    private val firstContent: () -> Unit,
    private val secondContent: () -> Unit,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 expects a VoiceState and a String. Any other kind expects an ItemRecord and a
        // (String) -> Unit, or the casts throw.
        when (kind) {
            0 -> VoiceSeedRow(
                source = first as VoiceState,
                lang = second as String,
                onFill = firstContent,
                onQuick = secondContent
            )
            else -> EditPriceSheet(
                item = first as ItemRecord,
                onValueChange = second as (String) -> Unit,
                onPriceSet = firstContent,
                onDismiss = secondContent
            )
        }
    }
}
