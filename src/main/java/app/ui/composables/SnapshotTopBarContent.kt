/*
 * Lays out the Daily Snapshot top app bar: a back-arrow button that calls onNavigate, a bold
 * title, and the overflow-menu actions over the shared background color.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.injection.DailySnapshotUiState

/**
 * Material 3 marks TopAppBar as experimental, so this call needs the opt-in to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnapshotTopBarContent(
    onNavigate: () -> Unit,
    expanded: MutableState<Boolean>,
    context: Context,
    snapshotState: State<DailySnapshotUiState>,
) {
    // A new SnapshotMenuContent is built each time actions recomposes. The open state survives
    // because it is held in the caller's expanded.
    TopAppBar(
        title = {
            Text("Daily Snapshot", color = titleColor, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        },
        navigationIcon = { TextButton(onClick = onNavigate) { Text(text = "\u2190", color = titleColor) } },
        actions = { SnapshotMenuContent(expanded, context, snapshotState).apply { TopBarActions() } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
    )
}
