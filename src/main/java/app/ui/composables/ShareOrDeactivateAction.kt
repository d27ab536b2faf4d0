package app.ui.composables

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitefen.app.CatalogViewModel
import com.mitefen.app.OnboardingViewModel
import model.ItemRecord
import app.injection.DailySnapshotUiState
import app.injection.MicPermission
import app.injection.ReadyState

/**
 * Closes the overflow menu and, when the snapshot is ready, shares the
 * Hinglish daily-snapshot message.
 */
internal fun shareDailySnapshot(
    context: Context,
    menuExpanded: MutableState<Boolean>,
    uiState: State<DailySnapshotUiState>
) {
    // The menu closes first and in every case, even when the snapshot isn't ready and nothing is
    // shared.
    menuExpanded.value = false
    // Any state other than ReadyState gives null here.
    val snapshot = (uiState.value as? ReadyState)?.snapshot
    if (snapshot != null) {
        val sales = formatAmount(snapshot.todaySales)
        val upi = formatAmount(snapshot.todayUpiSales)
        val cash = formatAmount(snapshot.todayCashSales)
        val message = "Aaj ki dukaandari ✅\nBikri: ₹$sales | Transactions: ${snapshot.todayTransactionCount}" +
            "\nUPI: ₹$upi | Cash: ₹$cash\n— StoreMate"
        shareSnapshotToWhatsApp(context, message)
    }
}

/**
 * Opens WhatsApp (via `com.whatsapp` package) with the message, falling back
 * to a generic chooser.
 */
private fun shareSnapshotToWhatsApp(context: Context, message: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message)
        // With a package set, startActivity throws if no matching app is installed; the catch
        // below relies on that.
        setPackage("com.whatsapp")   // try WhatsApp first
    }
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
        // WhatsApp not installed — fall back to system share chooser
        intent.setPackage(null)
        // Without the package the chooser offers every app that accepts text/plain.
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }
}

/** Reports the microphone permission outcome to the onboarding flow. */
internal fun finishMicPermission(
    viewModel: OnboardingViewModel,
    permission: MicPermission,
    onDone: () -> Unit
) {
    viewModel.onMicPermissionDone(permission.language, onDone)
}

/** Deactivates the item and clears the current selection. */
internal fun deactivateSelectedItem(
    viewModel: CatalogViewModel,
    item: ItemRecord,
    selectedItem: MutableState<ItemRecord?>
) {
    viewModel.deactivateItem(item.id)
    // Selection is cleared right after the request, without waiting for its outcome.
    selectedItem.value = null
}
