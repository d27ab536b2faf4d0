package app.ui.composables

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Top bar and dialog actions, chosen by [kind]:
 *  - 0    → icon button of the daily snapshot top bar.
 *  - 1    → navigation icon button of the udhar top bar.
 *  - 2    → udhar top bar, using kind 1 as its navigation icon.
 *  - 3    → filled tonal button of the udhar settle dialog.
 *  - else → text button of the udhar settle dialog.
 */
class ScreenActionsContent(
    private val kind: Int,
    private val onClick: () -> Unit,
) {
    /**
     * Opt-in is required because TopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 3 falls through to the text button instead of failing.
        when (kind) {
            0 -> IconButton(onClick = onClick, content = BackIconContent.instance)
            1 -> IconButton(onClick = onClick, content = { BackArrowIcon() })
            // The navigation icon is a fresh kind 1 instance sharing onClick, so tapping it calls
            // the same handler as this bar.
            2 -> TopAppBar(
                title = { UdharHeaderContent() },
                navigationIcon = { ScreenActionsContent(kind = 1, onClick).invoke() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = UdharColors.white,
                ),
            )
            3 -> FilledTonalButton(
                onClick = onClick,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = UdharColors.mutedGrey,
                    contentColor = UdharColors.greenAccent,
                ),
                content = { HaanMilaButtonLabel(this) },
            )
            else -> TextButton(onClick = onClick, content = ComposableBodies.set2Content05)
        }
    }
}
