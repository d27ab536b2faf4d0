/*
 * Builds a top-bar overflow menu whose open state lives in the caller's expanded MutableState. The
 * icon button sets it true, while dismissal and the item click set it false. DropdownMenu reads
 * that value on each recomposition to decide whether to show.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.injection.DailySnapshotUiState

// DailySnapshotScreen's top-bar overflow menu: an icon button that opens a
// dropdown with a single item. MenuItems() is the dropdown's ColumnScope content,
// TopBarActions() the TopAppBar's RowScope actions.
internal class SnapshotMenuContent(
    private val expanded: MutableState<Boolean>,
    private val context: Context,
    private val snapshotState: State<DailySnapshotUiState>,
) {
    @Composable
    fun ColumnScope.MenuItems() {
        // The click closes the menu before calling shareDailySnapshot, which also receives
        // expanded itself.
        DropdownMenuItem(
            text = { Text("Deactivate demo", color = titleColor, fontSize = 14.sp) },
            onClick = { expanded.value = false; shareDailySnapshot(context, expanded, snapshotState) },
        )
    }

    @Composable
    fun RowScope.TopBarActions() {
        // The Box makes the icon button the DropdownMenu's parent, so the menu opens from the
        // button's position.
        Box(contentAlignment = Alignment.Center) {
            IconButton(onClick = { expanded.value = true }) {
                Icon(Icons.Default.MoreVert, "More", tint = titleColor, modifier = Modifier.size(22.dp))
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // MenuItems is an extension on ColumnScope, so it can only be called inside this
                // content lambda, which supplies that receiver.
                MenuItems()
            }
        }
    }
}
