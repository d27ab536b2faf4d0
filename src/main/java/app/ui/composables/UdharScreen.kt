/*
 * Shows the pending credit records from `UdharViewModel` on one screen: a header with their count
 * and summed amount, then either an empty-state message or a scrolling list of cards. The view
 * model's `pendingUdhar` state is the only data source, and each change to it recomposes the
 * header and the list together. A card's settle button first opens a confirmation dialog, and only
 * its confirm action calls `settle` with that record's id. Top-level helpers format amounts and
 * dates, and top-level colour values give all of these composables one shared palette.
 */
package app.ui.composables

import com.mitefen.data.db.entity.UdharEntity as UdharRecord
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitefen.app.R
import com.mitefen.app.UdharViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UdharScreen(
	onBack: () -> Unit,
	viewModel: UdharViewModel = viewModel(),
) {
	// `collectAsState` turns the view model's flow into Compose state, so each new list it emits
	// redraws everything below.
	val pendingRecords by viewModel.pendingUdhar.collectAsState()

	Scaffold(
		topBar = {
			TopAppBar(
				title = {
					Text(
						text = "\uD83D\uDCDD Udhar Khaata",
						color = darkNavyText,
						fontWeight = FontWeight.Bold
					)
				},
				navigationIcon = {
					IconButton(onClick = onBack) {
						Icon(
							painter = painterResource(id = R.drawable.ic_arrow_back),
							contentDescription = "Back",
							tint = greenAccent
						)
					}
				},
				colors = TopAppBarDefaults.topAppBarColors(containerColor = creamBackground)
			)
		},
		containerColor = creamBackground
	) { padding ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(padding)
		) {
			// The header is drawn in both branches, so an empty list still shows a count of zero
			// and a zero total.
			UdharTotalHeader(pendingItems = pendingRecords)

			// The empty state and the list are mutually exclusive; exactly one of them fills the
			// space under the header.
			if (pendingRecords.isEmpty()) {
				UdharEmptyState()
			} else {
				// `weight(1f)` gives the list only the height left below the header, so it scrolls
				// within that space instead of pushing the header off screen.
				LazyColumn(
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth(),
					verticalArrangement = Arrangement.spacedBy(10.dp),
					contentPadding = PaddingValues(12.dp)
				) {
					// Each card receives its own settle callback that captures that record's id,
					// so confirming on one card settles only that record.
					items(pendingRecords) { record ->
						UdharRecordCard(
							record = record,
							onSettle = {
								viewModel.settle(record.id)
							}
						)
					}
				}
			}
		}
	}
}

@Composable
fun UdharTotalHeader(pendingItems: List<UdharRecord>) {
	// `sumOf` over `Double` gives 0.0 for an empty list. For example, 150.0 and 49.5 sum to 199.5,
	// which `formatRupees` then shows with two decimals.
	val totalUdhar = pendingItems.sumOf { it.amount }

	Surface(
		modifier = Modifier.fillMaxWidth(),
		color = darkNavyText
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.background(darkNavyText)
				.padding(24.dp),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.SpaceBetween
		) {
			Column {
				// Picks the singular wording for exactly one record and the plural wording, with
				// the count inserted, for two or more.
				val subtitle = when (pendingItems.size) {
					0 -> "Koi baaki nahin hai 🎉"
					1 -> "1 udhaar pending hai"
					else -> "${pendingItems.size} udhaar pending hain"
				}
				Text(
					text = subtitle,
					color = Color.White.copy(alpha = 0.7f),
					fontSize = 13.sp
				)
			}
			Text(
				text = formatRupees(totalUdhar),
				color = white,
				fontSize = 30.sp,
				fontWeight = FontWeight.ExtraBold
			)
		}
	}
}

@Composable
fun UdharEmptyState() {
	// `fillMaxSize` takes the rest of the column under the header, and `navigationBarsPadding`
	// keeps the centred message clear of the system navigation bar.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.navigationBarsPadding(),
		contentAlignment = Alignment.Center
	) {
		Column(
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier.padding(horizontal = 32.dp)
		) {
			Text(
				text = "🎉",
				fontSize = 48.sp
			)
			Spacer(modifier = Modifier.height(16.dp))
			Text(
				text = "Sab clear hai!",
				color = darkNavyText,
				fontSize = 20.sp,
				fontWeight = FontWeight.Bold
			)
			Spacer(modifier = Modifier.height(8.dp))
			Text(
				text = "Abhi koi Udhar baaki nahin hai.\nJab koi Udhar mein kharidega, yahan dikhega.",
				color = fadedNavy,
				fontSize = 14.sp,
				textAlign = TextAlign.Center
			)
		}
	}
}

@Composable
fun UdharRecordCard(
	record: UdharRecord,
	onSettle: () -> Unit
) {
	// `remember` keeps the dialog flag separately for each card, so opening one card's dialog
	// leaves the others closed.
	var showConfirmDialog by remember { mutableStateOf(false) }

	// The dialog is composed only while the flag is true. Confirming runs `onSettle` before
	// clearing the flag, while dismissing only clears it.
	if (showConfirmDialog) {
		UdharSettleConfirmDialog(
			name = record.customerName,
			amount = record.amount,
			onConfirm = {
				onSettle()
				showConfirmDialog = false
			},
			onDismiss = { showConfirmDialog = false }
		)
	}

	ElevatedCard(
		modifier = Modifier.fillMaxWidth(),
		shape = RoundedCornerShape(12.dp),
		colors = CardDefaults.elevatedCardColors(containerColor = white),
		elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(12.dp)
				.heightIn(min = 60.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// ── Initial Circle ──
			Surface(
				modifier = Modifier.size(44.dp),
				shape = CircleShape,
				color = deepRed
			) {
				Box(contentAlignment = Alignment.Center) {
					// `take(1)` returns an empty string for an empty name, so the circle is then
					// left blank instead of throwing an error.
					Text(
						text = record.customerName.take(1).uppercase(),
						color = white,
						fontWeight = FontWeight.Bold,
						fontSize = 18.sp
					)
				}
			}

			Spacer(modifier = Modifier.width(12.dp))

			// ── Name & Date ──
			Column(modifier = Modifier.weight(1f)) {
				Text(
					text = record.customerName,
					fontWeight = FontWeight.Bold,
					color = darkNavyText,
					fontSize = 15.sp
				)
				// Shows the creation time as a day, short month and year, using `formatDateShort`.
				Text(
					text = formatDateShort(record.createdAt),
					color = paleGreen,
					fontSize = 11.sp
				)
			}

			// ── Amount ──
			Text(
				text = formatRupees(record.amount),
				fontWeight = FontWeight.ExtraBold,
				color = negativeColor,
				fontSize = 18.sp
			)

			Spacer(modifier = Modifier.width(12.dp))

			// ── Settle Button ──
			Button(
				onClick = { showConfirmDialog = true },
				colors = ButtonDefaults.buttonColors(
					containerColor = greenAccent,
					contentColor = white
				),
				shape = RoundedCornerShape(8.dp),
				contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
			) {
				Text(
					text = "Wapas\njao",
					fontSize = 11.sp,
					fontWeight = FontWeight.SemiBold,
					textAlign = TextAlign.Center,
					lineHeight = 12.sp
				)
			}
		}
	}
}

/**
 * `onDismissRequest` is wired to the same callback as the dismiss button, so tapping outside the
 * dialog or pressing back closes it without settling.
 */
@Composable
fun UdharSettleConfirmDialog(
	name: String,
	amount: Double,
	onConfirm: () -> Unit,
	onDismiss: () -> Unit
) {
	AlertDialog(
		onDismissRequest = onDismiss,
		containerColor = white,
		titleContentColor = darkNavyText,
		title = {
			Text(
				text = "Udhar Chukao",
				fontWeight = FontWeight.Bold,
				color = darkNavyText
			)
		},
		text = {
			Column {
				Text(
					text = "$name ka ${formatRupees(amount)} ka Udhar settle karein?",
					color = darkNavyText
				)
				Spacer(modifier = Modifier.height(8.dp))
				Text(
					text = "Yeh entry Cash IN ke roop mein log ho jayegi.",
					color = paleGreen,
					fontSize = 12.sp
				)
			}
		},
		confirmButton = {
			Button(
				onClick = onConfirm,
				colors = ButtonDefaults.buttonColors(containerColor = greenAccent)
			) {
				Text("Haan, Wapas Mila", color = white, fontWeight = FontWeight.Bold)
			}
		},
		dismissButton = {
			TextButton(onClick = onDismiss) {
				Text("Ruko", color = darkNavyText)
			}
		}
	)
}

// Whole amounts are shown without decimals, others with two.
fun formatRupees(amount: Double): String {
	// `toLong` drops the fraction, so comparing it back with the original tells whole amounts from
	// fractional ones. For example, 250.0 gives 250, which is equal, so no decimals are shown;
	// 99.5 gives 99, which differs, so `%.2f` prints 99.50.
	val whole = amount.toLong()
	// `String.format` without an explicit locale uses the device's default locale, so the decimal
	// separator in the fractional case follows that locale.
	return if (amount == whole.toDouble()) "\u20b9$whole" else String.format("\u20b9%.2f", amount)
}

// The day a credit was given ("d MMM yyyy"), in the Hindi (India) locale of the app's other dates.
fun formatDateShort(epochMillis: Long): String =
	SimpleDateFormat("d MMM yyyy", Locale("hi", "IN")).format(Date(epochMillis))

val creamBackground = Color(0xFFFFF8F4)
val darkNavyText = Color(0xFF002452)
val greenAccent = Color(0xFF1D6C2E)
val paleGreen = Color(0xFFA2F3A4)
val white = Color(0xFFFFFFFF)
/**
 * This value derives from `darkNavyText` at 55% alpha, and it must stay declared after that value
 * because top-level initializers in a file run in source order.
 */
val fadedNavy = darkNavyText.copy(alpha = 0.55f)
val deepRed = Color(0xFFB91C1C)
val lightRed = Color(0xFFFFE4E4)
/** The red of amounts still owed. */
val negativeColor = deepRed
