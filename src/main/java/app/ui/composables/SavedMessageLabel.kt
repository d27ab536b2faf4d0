/*
 * Shows the saved-status message as 12 sp medium-weight navy text, padded 12 dp on each side and 6
 * dp above and below.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes the State, not a String, so the value is read here and a change to it recomposes this
 * label.
 */
@Composable
internal fun SavedMessageLabel(
    showSaved: State<String?>
) {
    // showSaved.value must be non-null whenever this is composed, since !! throws
    // NullPointerException on null.
    Text(
        showSaved.value!!,
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        color = navy,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
