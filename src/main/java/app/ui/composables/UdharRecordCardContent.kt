/*
 * Renders one udhar record as card content: the name and optional phone beside a status badge,
 * then the formatted creation time, an optional note, a divider and a full-width action button.
 * The class is a composable function object that is invoked with the card's ColumnScope, and every
 * value it shows comes from the record it was built with. Its only output is the button setting
 * the shared pendingState to true, and this code never sets that flag back to false.
 * UdharStatusText chooses the badge label from whether settledAt is set.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitefen.data.db.entity.UdharEntity as UdharRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Content of the elevated card that shows one udhar record: title, optional
 * subtitle, status badge, timestamp, optional note and an action button.
 */
class UdharRecordCardContent(
    private val record: UdharRecord,
    private val pendingState: MutableState<Boolean>,
    ) : @Composable (ColumnScope) -> Unit {

    /**
     * Builds the whole card body on each recomposition directly from record's fields, so a changed
     * record appears only when a new instance is invoked.
     */
    @Composable
    override fun invoke(
        cardScope: ColumnScope
    ) {

        // The 16dp padding surrounds every section, so the divider and the button stop 16dp short
        // of the card's edges.
        Column(modifier = Modifier.padding(16.dp)) {

            // ── Title row + status badge ───────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the name column all of the width that the spacer and badge leave
                // over, so a long name wraps instead of pushing the badge out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = record.customerName,
                        fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        color = darkNavyText
                    )
                    // A phone that is empty or only whitespace hides this line, so the name stands
                    // alone.
                    if (record.customerPhone.isNotBlank()) {
                        Text(
                            text = record.customerPhone,
                            fontSize = 12.sp,
                            color = fadedNavy,
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The badge keeps its natural size at the right end of the row because of
                // SpaceBetween and the weighted column.
                Surface(
                    color = lightRed,
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // A null settledAt shows the outstanding label, and any non-null value shows
                    // "Wapas mila".
                    UdharStatusText(record)
                }
            }

            // ── Timestamp ─────────────────────────────────────────────────────
            val dateStr = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale("hi", "IN"))
                .format(Date(record.createdAt))

            // record.createdAt is read as epoch milliseconds and formatted with a 12-hour clock
            // and AM/PM marker in the hi-IN locale. A new formatter is built on every
            // recomposition.
            Spacer(modifier = Modifier.height(8.dp))
            // The template returns dateStr unchanged.
            Text(
                text = "$dateStr",
                fontSize = 12.sp,
                color = fadedNavy
            )

            // ── Note ──────────────────────────────────────────────────────────
            if (!record.note.isNullOrBlank()) {
                // The note block appears only when the note is non-null and has non-whitespace
                // text, so its 6dp gap disappears along with it.
                Spacer(modifier = Modifier.height(6.dp))
                Surface(
                    color = creamBackground,
                    shape = RoundedCornerShape(6.dp)
                ) {
                    UdharNoteText(record = record)
                }
            }

            // The equal 12dp gaps on either side centre the divider between the content and the
            // button.
            Spacer(modifier = Modifier.height(12.dp))
            // The divider uses the title colour at 7% alpha, so it reads as a faint line rather
            // than a solid rule.
            HorizontalDivider(color = darkNavyText.copy(alpha = 0.07f))
            Spacer(modifier = Modifier.height(12.dp))

            // ── Action button ─────────────────────────────────────────────────
            FilledTonalButton(
                onClick = remember {
                    { pendingState.value = true }
                },
                modifier = Modifier.fillMaxWidth(),
                shape    = RoundedCornerShape(8.dp),
                colors   = ButtonDefaults.filledTonalButtonColors(
                    containerColor = mutedGrey,
                        contentColor   = greenAccent,
                    ),
                content = { WapasMilaButtonLabel(this) },
                )
        }
    }
}

/** The record's state in its badge: still owed, or paid back. */
@Composable
private fun UdharStatusText(record: UdharRecord) = Text(
    if (record.settledAt == null) "बाकी" else "Wapas mila",
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    color = deepRed,
    fontSize = 11.sp,
    fontWeight = FontWeight.SemiBold,
)
