/*
 * Draws a row of navigation entries, each an icon string above a label, and marks the entry whose
 * position equals selectedIndex with a bold green label and a short bar. Selection is worked out
 * per entry by comparing its index, so an out-of-range selectedIndex such as -1 highlights
 * nothing. The function is private, so only code in this file can call it.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Bottom navigation bar — har item (icon, label) ek column me, selected item
 * ke label ke neeche pill indicator.
 */
@Composable
private fun BottomNavItems(
    items: List<Pair<String, String>>,
    selectedIndex: Int
) {
    // Navigation bar insets are applied before the 6dp padding, so the items sit above the system
    // navigation area on devices that draw behind it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each Pair is destructured as (icon, label); the first element goes through Text, so it
        // is drawn as characters, not as an image.
        items.forEachIndexed { i, (icon, label) ->
            val selected = i == selectedIndex
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
            ) {
                // Icon
                Text(icon, fontSize = 20.sp)

                Spacer(Modifier.height(2.dp))

                // Label
                Text(
                    text = label,
                    color = if (selected) deepGreen else hintColor,
                    fontSize = 11.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )

                // ── ACTIVE INDICATOR (PILL) ──
                Spacer(Modifier.height(3.dp))
                // The bar is composed for every entry and only its width changes, 24dp when
                // selected and 0dp otherwise, so all columns keep the same height and labels do
                // not shift when selection moves.
                Box(
                    modifier = Modifier
                        .size(
                            width  = if (selected) 24.dp else 0.dp,
                            height = 3.dp
                        )
                        .background(deepGreen, RoundedCornerShape(2.dp))
                )
            }
        }
    }
}
