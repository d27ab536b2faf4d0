/*
 * Draws the shop checkout flow in Jetpack Compose. TransactionScreen collects StateFlows from
 * TransactionViewModel and CatalogViewModel. It first lets full-screen takeovers (udhar list,
 * daily snapshot, quick add, sync dialog) replace everything by returning early. Otherwise it
 * wraps one sub-screen, chosen by the current AppState subtype, in a Scaffold whose top bar and
 * bottom nav are fed by values derived from that same state. Sub-screens render the state object
 * they are given and forward taps to view-model methods, and the screen changes only when the view
 * model emits a new state. The bottom sheets keep their form fields in remember and hand results
 * back through callbacks, leaving it to the caller to hide them.
 */
package app.ui.composables

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.AppState
import app.checkout.BillReady
import app.checkout.Cancelled
import app.checkout.Confirmed
import app.checkout.Idle
import app.checkout.Input
import app.checkout.InputFail
import app.checkout.Payment
import app.checkout.PaymentPending
import app.checkout.Ready
import app.checkout.SyncPending
import com.mitefen.app.CatalogViewModel
import com.mitefen.app.TransactionViewModel
import kotlinx.coroutines.launch
import com.mitefen.domain.model.CartItem
import model.ItemRecord
import com.mitefen.domain.model.CartItem as Suggestion
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Colour palette
internal val navy            = Color(0xFF002452)
/**
 * The palette values are internal rather than private, so other composables in the same module can
 * reuse them. accentTint stays private and is used only for the chip, banner and file-button
 * backgrounds drawn here.
 */
internal val deepGreen       = Color(0xFF1D6C2E)
private val accentTint      = Color(0xFFA2F3A4)
internal val mutedGreen      = Color(0xFF4ADE80)
internal val amber           = Color(0xFFE09508)
/**
 * Derived from navy with 55% alpha, so changing navy also changes every hint and unselected-tab
 * colour.
 */
internal val hintColor       = navy.copy(alpha = 0.55f)
private val zero            = 0

// ── Top Bar ───────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KmTopBar(itemCount: Int, state: AppState) {
    // Idle, Cancelled and Ready show the app name. Every other state shows pageTitle, which falls back to
    // an empty title for states not listed.
    val isHome = state is Idle || state is Cancelled || state is Ready
    // pageTitle is only read when isHome is false, so the null it yields for Idle, Cancelled and
    // Ready is never shown. Payment and PaymentPending share one title, and Input and InputFail
    // share another, so a failed recognition still reads as the cart.
    val pageTitle = when (state) {
        is Payment         -> "पेमेंट लें"
        is PaymentPending  -> "पेमेंट लें"
        is BillReady       -> "बिल"
        is Input           -> "आपकी टोकरी"
        is InputFail       -> "आपकी टोकरी"
        is Confirmed       -> "✓ Confirmed"
        else               -> null
    }
    // The container is navy, and every title and badge text is set to white explicitly, because
    // the default content colour is not used here.
    TopAppBar(
        title = {
            if (isHome) {
                Text(
                    "MiteFen",
                    color = white)
            } else {
                // SyncPending, and any state not named in pageTitle, reaches this branch with a
                // null title and shows an empty bar.
                Text(pageTitle ?: "", color = white)
            }
        },
        navigationIcon = {
            Text("🏪", fontSize = 22.sp, modifier = Modifier.padding(horizontal = 12.dp))
        },
        actions = {
            // Cart item count badge
            if (itemCount > 0) {
                // The badge appears only for a positive count. TransactionScreen passes the number
                // of cart lines, not the summed quantities, so three units of one item show "1".
                Text(
                    "$itemCount",
                    color      = white,
                    fontWeight = FontWeight.Bold,
                    modifier   = Modifier.padding(end = 16.dp))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = navy)
    )
}

// ── Bottom nav ───────────────────────────────────────────────────────────────

@Composable
fun KmBottomNav(selectedIndex: Int) {
    // The list order fixes the tab indexes that TransactionScreen computes: 0 is home, 1 is the
    // cart and 2 is the bill. No item has a click handler, so the bar only reflects the current
    // state and cannot change it.
    val items = listOf(
        "🏠" to "मुख्य",
        "🛒" to "थैला",
        "🧾" to "बिल"
    )
    Surface(
        color = white,
        shadowElevation = 4.dp) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each pair is destructured into emoji and label. A selectedIndex of -1, used for
            // payment and other states, matches no index, so all three tabs stay in hintColor.
            items.forEachIndexed { i, (emoji, label) ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = emoji,
                        color = if (i == selectedIndex) navy else hintColor)
                    Text(
                        label,
                        color = if (i == selectedIndex) navy else hintColor)
                }
            }
        }
    }
}

// ── Main Screen ──────────────────────────────────────────────────────────────

@Composable
fun TransactionScreen(
    viewModel: TransactionViewModel = viewModel(),
    catalogViewModel: CatalogViewModel = viewModel()
) {
    // Each collectAsState recomposes TransactionScreen whenever its flow emits. Every value below
    // is re-derived from these snapshots on each pass.
    val state by viewModel.state.collectAsState()
    val chips by catalogViewModel.chips.collectAsState()
    val catalogItems by catalogViewModel.items.collectAsState()
    val isFirstTransaction by viewModel.isFirstTransaction.collectAsState()
    val showFirstSuccessSheet by viewModel.showFirstSuccessSheet.collectAsState()
    val showDailySnapshot by viewModel.showDailySnapshot.collectAsState()
    val showUdharList by viewModel.showUdharList.collectAsState()
    // Holds the catalog record whose price sheet is open. A null value means no EditPriceSheet is
    // composed.
    var editSheetItem by remember { mutableStateOf<ItemRecord?>(null) }
    // Starts empty and is filled only after the LaunchedEffect below first runs, so the very first
    // frame draws no quick-add chips.
    var suggestions by remember { mutableStateOf<List<CartItem>>(emptyList()) }

    // Quick-add chips: catalog chips that are not in the cart yet
    LaunchedEffect(state, chips) {
        // Cart membership is matched by name, not by id. For any state other than Input the set is
        // empty, so every chip is offered. Example: chips Milk and Bread with Milk already in the
        // cart leave only Bread.
        val inCart = (state as? Input)?.items.orEmpty().map { it.name }.toSet()
        suggestions = chips.filter { it.name !in inCart }
    }

    // The takeovers are checked in this order, so if both flags are set the udhar list wins over
    // the daily snapshot. Each early return also skips the Scaffold, the first-success sheet and
    // the edit sheet drawn further down.
    if (showUdharList) {
        UdharScreen(onBack = { viewModel.closeUdharList() })
        return
    }

    // The snapshot screen can open the udhar list directly. Once that flag is set, the check above
    // takes over on the next recomposition.
    if (showDailySnapshot) {
        DailySnapshotScreen(
            onBack  = { viewModel.closeDailySnapshot() },
            onOpenUdharList = { viewModel.openUdharList() }
        )
        return
    }

    // These flags are remembered after the early returns. While the udhar list or snapshot is
    // showing, these calls are not made, so Compose forgets the values and both start again as
    // false.
    var showSyncDialog by remember { mutableStateOf(false) }
    var showQuickAdd by remember { mutableStateOf(false) }

    // Quick add is reached from the idle screen's header, its empty-catalog placeholder and its
    // chip area. It replaces the whole screen until onDismiss clears the flag.
    if (showQuickAdd) {
        QuickAddScreen(onDismiss = { showQuickAdd = false })
        return
    }

    // The "Type instead" button on the idle screen sets this flag. The dialog is drawn in place of
    // the whole screen rather than over it.
    if (showSyncDialog) {
        SyncPendingDialog(onDismiss = { showSyncDialog = false })
        return
    }

    val context = LocalContext.current
    // Both voice entry points share this single launcher, so a permission result always goes to
    // onMicPermissionResult, whichever button asked for it. The view model has to tell the two
    // cases apart itself.
    val micPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> viewModel.onMicPermissionResult(granted) }

    // Starts voice input, asking for the microphone permission first if needed
    val onVoiceStart: () -> Unit = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            // With the permission already held, the view model is told directly and no system
            // prompt appears.
            viewModel.onMicTapped()
        } else {
            // This only asks for the permission. onMicTapped is not called on this path, and
            // whatever follows a grant is decided in onMicPermissionResult.
            micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    // Same permission gate as onVoiceStart. When the permission is granted it calls
    // onAddMoreByVoice, which appends to the current cart instead of starting from the idle
    // screen.
    val onVoiceAdd: () -> Unit = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED) {
            viewModel.onAddMoreByVoice()
        } else {
            // On this path the later permission result still arrives at onMicPermissionResult, not
            // at onAddMoreByVoice.
            micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    // state is a delegated property, so Kotlin cannot smart-cast it. Copying it into a local val
    // lets the when branches below use subtype fields such as items.
    val currentState = state
    // Payment, PaymentPending, Confirmed and SyncPending fall to -1, so no tab is highlighted
    // while money is being collected.
    val selectedTab = when {
        currentState is Idle || currentState is Cancelled || currentState is Ready -> 0
        currentState is Input || currentState is InputFail -> 1
        currentState is BillReady -> 2
        else -> -1
    }
    // Counts cart lines. PaymentPending, Confirmed and any other state give 0, which hides the
    // top-bar badge. Example: an Input with quantities 3 and 1 gives 2.
    val itemCount = when (currentState) {
        is Input     -> currentState.items.size
        is InputFail -> currentState.items.size
        is BillReady -> currentState.items.size
        is Payment   -> currentState.items.size
        else         -> 0
    }

    // innerPadding is applied to the content Box, so the screens below start beneath the top bar
    // and end above the bottom nav.
    Scaffold(
        topBar = {
            KmTopBar(itemCount, currentState)
        },
        bottomBar = {
            KmBottomNav(selectedTab)
        },
        containerColor = creamBackground
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Idle, Cancelled and Ready share one screen. On a chip long press, the first catalog
            // record with the chip's exact name becomes editSheetItem. If none matches, the value
            // stays null and no sheet opens. The final branch covers any AppState subtype not
            // listed and shows a spinner.
            when (val s = currentState) {
                is Idle, is Cancelled, is Ready -> IdleScreen(
                    viewModel          = viewModel,
                    chips              = suggestions,
                    onMicTap           = onVoiceStart,
                    onManualEntry      = { showSyncDialog = true },
                    isFirstTransaction = isFirstTransaction,
                    onChipLongPress    = { chip ->
                        editSheetItem = catalogItems.firstOrNull { it.name == chip.name }
                    },
                    onCatalogTap       = { viewModel.openDailySnapshot() },
                    onQuickAdd         = { showQuickAdd = true }
                )
                is Input -> InputScreen(
                    state       = s,
                    viewModel   = viewModel,
                    onVoiceAdd  = onVoiceAdd,
                    suggestions = suggestions
                )
                is InputFail -> InputFailScreen(s, viewModel)
                is BillReady -> BillReadyScreen(s, viewModel)
                is Payment -> PaymentScreen(s, viewModel)
                is PaymentPending -> PaymentPendingScreen(s, viewModel)
                is Confirmed -> ConfirmedScreen(s)
                is SyncPending -> SyncPendingScreen()
                else -> InitScreen()
            }
        }
    }

    // Drawn after the Scaffold so the modal sheet sits on top of it. Both typed values go to the
    // view model on every close, including blank ones.
    if (showFirstSuccessSheet) {
        FirstSuccessBottomSheet(
            onDismiss = { shopName, upiId -> viewModel.onFirstSuccessSheetDismissed(shopName, upiId) }
        )
    }

    // The sheet shows only when a catalog record with the chip's name was found on long press;
    // every path clears editSheetItem so the sheet closes. onRemove is reached only through the
    // "Remove" confirmation and deletes the catalog record.
    editSheetItem?.let { item ->
        EditPriceSheet(
            item      = item,
            onSave    = { price ->
                catalogViewModel.updatePrice(item.id, price)
                editSheetItem = null
            },
            onRemove  = {
                catalogViewModel.deactivateItem(item.id)
                editSheetItem = null
            },
            onDismiss = { editSheetItem = null }
        )
    }
}


// ── First-Success bottom sheet ───────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FirstSuccessBottomSheet(onDismiss: (String, String) -> Unit) {
    // The context is captured here because readUpiIdFromQr runs inside a coroutine launched from a
    // callback, where LocalContext cannot be read.
    val context = LocalContext.current
    // skipPartiallyExpanded makes the sheet open straight to full height, so the form fields are
    // visible without dragging.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Both fields start empty on every new composition of the sheet. Nothing is read back from the
    // view model, so an already saved UPI ID is not shown.
    var shopName by remember { mutableStateOf("") }
    var upiId by remember { mutableStateOf("") }
    // Holds the QR error text. A null value means no error line is drawn.
    var qrError by remember { mutableStateOf<String?>(null) }

    // Reads the UPI ID from a picked QR image
    val qrPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            // The scope comes from rememberCoroutineScope, so if the sheet leaves composition
            // while decoding, the coroutine is cancelled and neither field is updated.
            coroutineScope.launch {
                val decoded = readUpiIdFromQr(context, uri)
                if (decoded != null) {
                    // A successful decode overwrites whatever the user had typed in the UPI field
                    // and clears any earlier error.
                    upiId = decoded
                    qrError = null
                } else {
                    // On failure the typed UPI ID is left untouched and only the message is set.
                    // Editing the text fields afterwards does not clear it.
                    qrError = "Could not read the QR code"
                }
            }
        }
    }

    // Swiping the sheet away or tapping outside it calls onDismiss with the current values,
    // exactly like the "Later" button.
    ModalBottomSheet(
        onDismissRequest = { onDismiss(shopName, upiId) },
        sheetState = sheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 20.dp)
        ) {
            // Success illustration
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .background(navy)
                    .size(72.dp),
                contentAlignment = Alignment.Center) {
                Text(
                    "✓",
                    fontSize   = 32.sp,
                    color      = white,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "✓ Sold!",
                fontSize   = 22.sp,
                color      = navy,
                fontWeight = FontWeight.Bold,
                modifier   = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Great start! Add payment to collect next time.",
                fontSize  = 11.sp,
                color     = mutedGreen,
                textAlign = TextAlign.Center,
                modifier  = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(20.dp))

            // UPI setup card
            Surface(
                shape  = RoundedCornerShape(14.dp),
                color  = white,
                shadowElevation = 10.dp,
                modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(18.dp)) {
                    Text(
                        "जल्दी जोड़ें",
                        fontSize = 12.sp,
                        color    = hintColor)
                    Spacer(Modifier.height(10.dp))

                    // QR drop zone
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = creamBackground,
                        tonalElevation = 0.dp,
                        shadowElevation = 0.dp,
                        modifier = Modifier.fillMaxWidth().padding(PaddingValues(bottom = 12.dp))) {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(PaddingValues(vertical = 18.dp, horizontal = 16.dp)),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center) {
                            Text(text = "🖼", textAlign = TextAlign.Center)
                            Spacer(Modifier.height(8.dp))
                            Text(
                                "Tap to upload QR / Drop QR here",
                                fontSize  = 11.sp,
                                color     = mutedGreen,
                                textAlign = TextAlign.Center)
                            Spacer(Modifier.height(8.dp))
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = accentTint,
                                modifier = Modifier.clickable {
                                    qrPickerLauncher.launch("image/*")
                                }) {
                                Text(
                                    "Choose File",
                                    fontSize = 11.sp,
                                    color    = navy,
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp))
                            }
                        }
                    }

                    // The Email keyboard type is only a hint that puts "@" within reach, and any
                    // text is accepted.
                    OutlinedTextField(
                        value           = upiId,
                        onValueChange   = { upiId = it },
                        label           = { Text("UPI ID") },
                        placeholder     = { Text("e.g. shop@upi") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine      = true,
                        shape           = RoundedCornerShape(12.dp),
                        modifier        = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value           = shopName,
                        onValueChange   = { shopName = it },
                        label           = { Text("Shop Name") },
                        placeholder     = { Text("e.g. Apna General Store") },
                        singleLine      = true,
                        shape           = RoundedCornerShape(12.dp),
                        modifier        = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(12.dp))
                    if (qrError != null) {
                        // Shown only after a failed decode. The check just above guarantees the
                        // non-null assertion holds.
                        Text(qrError!!, color = Color.Red, fontSize = 11.sp)
                        Spacer(Modifier.height(4.dp))
                    }
                    // The Save button is enabled only when both fields are non-blank. The "Later"
                    // button and a dismissal call the same onDismiss without this check, so blank
                    // values can still reach the caller.
                    Button(
                        onClick = { onDismiss(shopName, upiId) },
                        enabled = upiId.isNotBlank() && shopName.isNotBlank(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = navy,
                            disabledContainerColor = navy.copy(alpha = 0.5f)),
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier.fillMaxWidth().height(48.dp)) {
                        Text("Save & never miss a payment")
                    }
                    Spacer(Modifier.height(8.dp))
                    // Passes the same two values as Save. The caller cannot tell from the
                    // arguments which path closed the sheet.
                    TextButton(
                        onClick = { onDismiss(shopName, upiId) },
                        modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        Text("Later", color = hintColor, fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

/**
 * Bottom sheet for changing or removing one catalog item's price. It keeps the typed price locally
 * and validates it on every recomposition. It reports the result through onSave, onRemove or
 * onDismiss but never hides itself: the caller must stop composing it, as TransactionScreen does
 * by clearing editSheetItem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditPriceSheet(
    item: ItemRecord,
    onSave: (Double) -> Unit,
    onRemove: () -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Whole prices are shown without a trailing ".0". For example, 40.0 becomes "40" and 12.5
    // stays "12.5". The value is read from item only when the sheet first enters composition.
    var priceInput by remember { 
        mutableStateOf(item.price.let { if (it == it.toLong().toDouble()) it.toLong().toString() else it.toString() }) 
    }
    // Valid means the text parses as a Double greater than zero. An empty field, "0", "-5" or
    // "12,5" all disable Save.
    val isValid = priceInput.toDoubleOrNull()?.let { it > 0 } == true
    var showConfirmDialog by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 16.dp)) {
            Text(
                item.name,
                fontSize   = 18.sp,
                fontWeight = FontWeight.Bold,
                color      = navy)
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value           = priceInput,
                onValueChange   = { priceInput = it },
                label           = { Text("Price (₹)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine      = true,
                shape           = RoundedCornerShape(12.dp),
                modifier        = Modifier.fillMaxWidth())
            Spacer(Modifier.height(12.dp))
            // The text is parsed again on click rather than reusing isValid, so onSave always
            // receives the Double that matches the field's current text.
            Button(
                onClick  = { priceInput.toDoubleOrNull()?.let(onSave) },
                enabled  = isValid,
                colors   = ButtonDefaults.buttonColors(containerColor = navy),
                shape    = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth().height(48.dp)) {
                Text("Save")
            }
            Spacer(Modifier.height(8.dp))
            // Removal is not immediate: this only opens the confirmation dialog below.
            TextButton(
                onClick  = { showConfirmDialog = true },
                modifier = Modifier.fillMaxWidth()) {
                Text("Remove item", color = Color.Red)
            }
        }
    }

    // The dialog is composed beside the sheet, not inside it, so it appears on top of it.
    // Confirming hides the dialog and then calls onRemove, while Cancel or an outside tap only
    // hides the dialog and leaves the sheet open.
    if (showConfirmDialog) {
        AlertDialog(
            onDismissRequest = { showConfirmDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirmDialog = false
                    onRemove()
                }) { Text("Remove") }
            },
            dismissButton = { TextButton(onClick = { showConfirmDialog = false }) { Text("Cancel") } },
            title = { Text("Remove item?") },
            text = { Text(item.name) }
        )
    }
}

// ── Init Screen ──────────────────────────────────────────────────────────────

@Composable
fun InitScreen() {
    // Shown for any state the main when has no branch for.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = deepGreen)
    }
}

// ── Idle Screen ──────────────────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun IdleScreen(
    viewModel: TransactionViewModel,
    chips: List<CartItem>,
    onMicTap: () -> Unit,
    onManualEntry: () -> Unit,
    isFirstTransaction: Boolean = false,
    onChipLongPress: (CartItem) -> Unit = {},
    onCatalogTap: () -> Unit = {},
    onQuickAdd: () -> Unit = {}
) {
    // The scale and alpha animations share one 1000 ms tween with RepeatMode.Restart, so the ring
    // grows and fades in step and then jumps back to full alpha at its smallest size.
    val transition = rememberInfiniteTransition(label = "mic-pulse")
    val pulseScale by transition.animateFloat(
        initialValue  = 1f,
        targetValue   = 1.6f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearOutSlowInEasing),
            RepeatMode.Restart),
        label = "pulse-scale"
    )
    // At 0.55 alpha the ring starts out clearly visible and reaches fully transparent exactly when
    // the scale hits 1.6.
    val pulseAlpha by transition.animateFloat(
        initialValue  = 0.55f,
        targetValue   = 0f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearOutSlowInEasing),
            RepeatMode.Restart),
        label = "pulse-alpha"
    )

    // The upper column takes the remaining height and scrolls on its own, so the catalog tile and
    // mic area stay pinned at the bottom however many chips there are.
    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp)) {
            // A first-time hint. Whether it shows is decided by the view model's
            // isFirstTransaction flow.
            if (isFirstTransaction) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape    = RoundedCornerShape(14.dp),
                    color    = accentTint.copy(alpha = 0.35f)) {
                    Text(
                        "Tap the mic and say an item to make your first bill",
                        fontSize = 13.sp,
                        color    = navy,
                        modifier = Modifier.padding(14.dp))
                }
                Spacer(Modifier.height(16.dp))
            }
            // The section header itself is clickable and opens quick add, the same action as the
            // empty-catalog placeholder below.
            if (chips.isNotEmpty()) {
                Text(
                    "जल्दी जोड़ें",
                    modifier      = Modifier.clickable { onQuickAdd() },
                    fontSize      = 12.sp,
                    color         = hintColor,
                    fontWeight    = FontWeight.SemiBold,
                    letterSpacing = 0.8.sp)
                Spacer(Modifier.height(10.dp))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement   = Arrangement.spacedBy(8.dp)) {
                    // A tap adds the chip through the view model. A long press goes up to
                    // TransactionScreen, which looks up the catalog record by name to open the
                    // price editor.
                    chips.forEach { chip ->
                        ElevatedCard(
                            modifier  = Modifier.combinedClickable(
                                onLongClick = { onChipLongPress(chip) },
                                onClick     = { viewModel.onChipTapped(chip) }),
                            shape     = RoundedCornerShape(12.dp),
                            colors    = CardDefaults.elevatedCardColors(containerColor = white),
                            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)) {
                            Text(
                                chip.name,
                                fontSize = 13.sp,
                                color    = navy,
                                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
                        }
                    }
                }
            } else {
                // Shown when there are no suggestion chips. Because suggestions drop anything
                // already in the cart, it can also appear on Cancelled or Ready if the view
                // model's state still lists items.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onQuickAdd() }
                        .padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center) {
                    Text(
                        "पहला आइटम जोड़ें\nAdd your first catalog item",
                        fontSize  = 14.sp,
                        color     = hintColor,
                        textAlign = TextAlign.Center)
                }
            }
        }

        // The tile is labelled as a catalog entry, but its tap runs onCatalogTap, which
        // TransactionScreen wires to openDailySnapshot.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable { onCatalogTap() },
            shape    = RoundedCornerShape(14.dp),
            color    = navy.copy(alpha = 0.06f)) {
            Text(
                "📦  Catalog",
                fontSize = 13.sp,
                color    = navy,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp))
        }

        // ── Mic area ──────────────────────────────────────────────────────────
        Column(
            Modifier
                .fillMaxWidth()
                .background(creamBackground)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalDivider(color = navy.copy(alpha = 0.06f))
            Spacer(Modifier.height(20.dp))
            // The 152 dp box equals the ring's largest diameter, so the pulse is never clipped by
            // its parent.
            Box(Modifier.size(152.dp), contentAlignment = Alignment.Center) {
                // Pulsing ring behind the mic button
                Canvas(Modifier.size(152.dp)) {
                    // At scale 1 the radius is 152 / 2 / 1.6 = 47.5 dp, about 5.5 dp outside the
                    // 42 dp radius of the 84 dp button. At scale 1.6 it reaches 76 dp and fills
                    // the box.
                    drawCircle(
                        color  = deepGreen.copy(alpha = pulseAlpha),
                        radius = size.minDimension / 2f / 1.6f * pulseScale)
                }
                // The background is already circular. The clip placed before combinedClickable
                // keeps the touch ripple inside the circle too, and only onClick is given, so a
                // long press does nothing.
                Box(
                    Modifier
                        .size(84.dp)
                        .background(deepGreen, CircleShape)
                        .clip(CircleShape)
                        .combinedClickable(onClick = onMicTap),
                    contentAlignment = Alignment.Center) {
                    Text("🎙", fontSize = 30.sp)
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "बोलिए...",
                fontSize   = 22.sp,
                color      = navy,
                fontWeight = FontWeight.Bold)
            Text(
                "TAP TO SPEAK",
                fontSize      = 10.sp,
                color         = hintColor,
                fontWeight    = FontWeight.Medium,
                letterSpacing = 1.2.sp)
            Spacer(Modifier.height(14.dp))
            // The button is labelled "Type instead", but onManualEntry is wired in
            // TransactionScreen to show SyncPendingDialog.
            TextButton(
                onClick  = onManualEntry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)) {
                Text("Type instead", color = navy)
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

// ── Input Screen ─────────────────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun InputScreen(
    state: Input,
    viewModel: TransactionViewModel,
    onVoiceAdd: () -> Unit,
    suggestions: List<CartItem> = emptyList()
) {
    // Lays out a count strip, the cart list or an empty message, optional quick-add chips, a voice
    // strip and a total bar with checkout. The cart area takes all spare height, so the strips
    // below stay visible.
    Column(Modifier.fillMaxSize()) {

        // ── Running total strip ───────────────────────────────────────────────
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically) {
            Box(
                Modifier
                    .background(navy.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 5.dp)) {
                // Shows the number of cart lines, not the summed quantities.
                Text(
                    "${state.items.size} आइटम",
                    fontSize   = 12.sp,
                    color      = navy,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // ── Cart item cards ────────────────────────────────────────────────────
        if (state.items.isEmpty()) {
            // The weight keeps the voice strip and total bar at the bottom even when the cart is
            // empty.
            Box(
                Modifier.weight(1f),
                contentAlignment = Alignment.Center) {
                Text(
                    "कोई आइटम नहीं\nकुछ बोलिए!",
                    fontSize  = 16.sp,
                    color     = hintColor,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // The list gets the weighted slot, so it scrolls inside the space left over once the
            // suggestion chips and bottom bars are measured.
            LazyColumn(
                modifier        = Modifier.weight(1f),
                contentPadding  = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The whole CartItem is passed back to the view model on each tap. How it finds
                // the matching line, and what a decrement at quantity 1 does, is up to the view
                // model.
                items(state.items) { item ->
                    CartItemCard(
                        item        = item,
                        onIncrement = { viewModel.incrementItem(item) },
                        onDecrement = { viewModel.decrementItem(item) }
                    )
                }
            }
        }

        // optional suggestion chips below the last item
        if (suggestions.isNotEmpty()) {
            // These chips come from the same suggestions list as the idle screen, already filtered
            // to names not in the cart. Here they only respond to a tap, with no long press.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 2.dp)
            ) {
                Text(
                    "जल्दी जोड़ें",
                    modifier      = Modifier.padding(bottom = 6.dp),
                    fontSize      = 11.sp,
                    color         = hintColor,
                    fontWeight    = FontWeight.SemiBold,
                    letterSpacing = 0.8.sp)
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement   = Arrangement.spacedBy(6.dp)) {
                    suggestions.forEach { s ->
                        ElevatedCard(
                            modifier  = Modifier.combinedClickable(onClick = { viewModel.onChipTapped(s) }),
                            shape     = RoundedCornerShape(10.dp),
                            colors    = CardDefaults.elevatedCardColors(containerColor = white),
                            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp)) {
                            Text(
                                s.name,
                                fontSize = 12.sp,
                                color    = navy,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
            }
        }

        // ── Mic strip — tap to add more by voice ──────────────────────────────
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .border(1.5.dp, deepGreen.copy(alpha = 0.45f), RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .combinedClickable(onClick = onVoiceAdd)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center) {
            // In the strip's modifier chain the outer padding is applied before the border, clip
            // and click, so the 16 dp side margin does not react to taps. The inner vertical
            // padding does react, which gives a taller touch target.
            Text(
                "🎙  और बोलिए  ·  Add more by voice",
                fontSize   = 15.sp,
                color      = deepGreen,
                fontWeight = FontWeight.Medium
            )
        }

        // ── Bottom action bar ─────────────────────────────────────────────────
        Surface(color = white, shadowElevation = 10.dp) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // The total is summed here from price × quantity on every recomposition rather
                // than read from a stored field. Example: 2 × 20.0 plus 1 × 15.5 gives 55.5, which
                // formatRupees then renders.
                Text(
                    formatRupees(state.items.sumOf { it.price * it.quantity }),
                    fontSize   = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color      = navy,
                    modifier   = Modifier.weight(1f))
                // Checkout is disabled on an empty cart, so onCheckout is only called with at
                // least one line.
                Button(
                    onClick = { viewModel.onCheckout() },
                    enabled = state.items.isNotEmpty(),
                    shape   = RoundedCornerShape(14.dp),
                    colors  = ButtonDefaults.buttonColors(containerColor = deepGreen)) {
                    Text("Bill →", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * One cart line: a coloured initial, the name, the unit price and quantity, and −/+ buttons. It
 * holds no state and forwards both taps unchanged to its callbacks.
 */
@Composable
fun CartItemCard(
    item: CartItem,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit
) {
    // Avatar colour picked from the first letter of the name
    val avatarColor = when ((item.name.firstOrNull() ?: '\u0000').code % 5) {
        // The colour comes from the first character's code modulo 5. 'A' (65) gives 0 and green,
        // 'B' (66) gives 1 and blue, and an empty name falls back to code 0 and also gets green.
        0    -> Color(0xFF4CAF50)
        1    -> Color(0xFF2196F3)
        2    -> Color(0xFFFF9800)
        3    -> Color(0xFF9C27B0)
        else -> navy
    }
    Surface(
        modifier        = Modifier.fillMaxWidth(),
        shape           = RoundedCornerShape(16.dp),
        color           = white,
        shadowElevation = 2.dp
    ) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(40.dp)
                    .background(avatarColor, CircleShape),
                contentAlignment = Alignment.Center) {
                // take(1) on an empty name gives an empty string, leaving a plain coloured circle.
                Text(item.name.take(1), color = white, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    item.name,
                    fontSize   = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color      = navy)
                // toInt() truncates toward zero, so a unit price of 12.5 is shown as ₹12.
                Text(
                    "₹${item.price.toInt()} × ${item.quantity}",
                    fontSize = 12.sp,
                    color    = hintColor)
            }
            TextButton(onClick = onDecrement) { Text("−", fontSize = 18.sp, color = navy) }
            // Shows the same quantity as the subtitle, placed between the buttons as a counter.
            Text("${item.quantity}", fontSize = 15.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = onIncrement) { Text("+", fontSize = 18.sp, color = navy) }
        }
    }
}

// ── Input Fail Screen ────────────────────────────────────────────────────────

@Composable
fun InputFailScreen(state: InputFail, viewModel: TransactionViewModel) {
    // The spacedBy gap applies between every direct child, including each cart row produced by
    // forEach.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The cart summary appears only when the failed recognition happened with items already
        // present.
        if (state.items.isNotEmpty()) {
            Text(
                "Cart",
                fontWeight = FontWeight.Bold,
                style      = MaterialTheme.typography.titleMedium)
            state.items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        "${item.name} ×${item.quantity}",
                        style = MaterialTheme.typography.bodyMedium)
                    Text(
                        "₹${(item.price * item.quantity).toInt()}",
                        style = MaterialTheme.typography.bodyMedium)
                }
            }
            HorizontalDivider()
        }
        Text(
            "🎙 Did you mean?",
            fontWeight = FontWeight.Bold,
            style      = MaterialTheme.typography.titleLarge)
        Text(
            "Tap the correct item or say it again.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium)
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // At most the first three suggestions are shown, whatever the list size. The
            // Suggestion type is the CartItem import under another name.
            state.suggestions.take(3).forEach { suggestion: Suggestion ->
                ElevatedCard(
                    onClick  = { viewModel.onSuggestionSelected(suggestion) },
                    modifier = Modifier.fillMaxWidth()) {
                    Text(
                        suggestion.name,
                        fontSize = 15.sp,
                        modifier = Modifier.padding(16.dp))
                }
            }
        }
        // The weighted spacer pushes "Try again" to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        OutlinedButton(
            onClick  = { viewModel.retryInput() },
            modifier = Modifier.fillMaxWidth()) {
            Text("Try again")
        }
    }
}

// ── Bill Ready Screen ────────────────────────────────────────────────────────

@Composable
fun BillReadyScreen(bill: BillReady, viewModel: TransactionViewModel) {
    // Formatted once per entry into composition with the hi-IN locale, so the month name follows
    // Hindi locale data. It is not taken from the bill.
    val dateStr = remember {
        SimpleDateFormat("d MMM yyyy", Locale("hi", "IN")).format(Date())
    }
    // The bill number is the current epoch milliseconds modulo 100000, a value from 0 to 99999.
    // For example, a clock reading ending in 123456789 gives "KM-56789". It is not part of the
    // BillReady state, so a new one is drawn each time this screen enters composition.
    val billNo = remember { "KM-${System.currentTimeMillis() % 100000}" }

    // Controls the udhar sheet. Its local state resets to false whenever the bill screen leaves
    // composition.
    var showUdharSheet by remember { mutableStateOf(false) }

    // The receipt scrolls in the weighted LazyColumn while the action bar below stays fixed.
    Column(Modifier.fillMaxSize()) {

        // ── Scrollable bill receipt ───────────────────────────────────────────
        LazyColumn(
            modifier      = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {

            // Header
            item {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "MiteFen",
                        fontSize   = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace
                    )
                    Text(
                        dateStr,
                        fontSize   = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        color      = mutedGreen
                    )
                }
                Spacer(Modifier.height(8.dp))
                BillDivider()
                Spacer(Modifier.height(8.dp))
            }

            // Bill number + column headers
            item {
                // The bill number is printed from the remembered value, so it stays the same while
                // the screen stays composed.
                Text(
                    "BILL#: $billNo",
                    fontSize   = 12.sp,
                    fontFamily = FontFamily.Monospace,
                    color      = mutedGreen,
                    modifier   = Modifier.padding(bottom = 8.dp))
                BillDivider()
                Spacer(Modifier.height(4.dp))
                // The 3 : 1 : 1.5 weights match the line-item rows below exactly, which keeps the
                // monospace columns aligned.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "ITEM",
                        fontSize   = 11.sp,
                        fontFamily = FontFamily.Monospace,
                        color      = mutedGreen,
                        modifier   = Modifier.weight(3f))
                    Text(
                        "QTY",
                        fontSize   = 11.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Bold,
                        modifier   = Modifier.weight(1f),
                        textAlign  = TextAlign.Center)
                    Text(
                        "AMT",
                        fontSize   = 11.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Bold,
                        modifier   = Modifier.weight(1.5f),
                        textAlign  = TextAlign.End)
                }
                BillDivider()
            }

            // Line items
            items(bill.items) { cartItem ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp),
                    verticalAlignment = Alignment.Top) {
                    // Long names wrap to at most three lines inside the item column instead of
                    // pushing the quantity and amount columns aside.
                    Text(
                        cartItem.name,
                        fontSize   = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Medium,
                        modifier   = Modifier.weight(3f),
                        maxLines   = 3)
                    Text(
                        "${cartItem.quantity}",
                        fontSize   = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        modifier   = Modifier.weight(1f),
                        textAlign  = TextAlign.Center)
                    // Line amounts are truncated one by one while TOTAL shows bill.total in full, so
                    // the lines can add up to less than the total. If the total is the exact sum,
                    // two lines of 3 × 12.5 show ₹37 each, but a total of 75.0 shows ₹75.
                    Text(
                        "₹${(cartItem.price * cartItem.quantity).toInt()}",
                        fontSize   = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Medium,
                        modifier   = Modifier.weight(1.5f),
                        textAlign  = TextAlign.End)
                }
            }

            // Footer
            item {
                Spacer(Modifier.height(4.dp))
                BillDivider()
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(
                        "TOTAL",
                        fontSize   = 13.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Bold,
                        modifier   = Modifier.weight(1f))
                    // TOTAL shows bill.total as given and is not recomputed from the lines above.
                    Text(
                        formatRupees(bill.total),
                        fontSize   = 13.sp,
                        fontFamily = FontFamily.Monospace,
                        fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(8.dp))
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "मिलते रहिएगा 🙏",
                        fontSize   = 13.sp,
                        color      = mutedGreen)
                    Text(
                        "Thank you for shopping!",
                        fontSize   = 12.sp,
                        color      = hintColor)
                }
                Spacer(Modifier.height(16.dp))
            }
        }

        // ── Bottom action bar ─────────────────────────────────────────────────
        Surface(color = white, shadowElevation = 10.dp) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Udhar only opens the local sheet. Nothing reaches the view model until the sheet
                // is confirmed.
                OutlinedButton(
                    onClick  = { showUdharSheet = true },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape    = RoundedCornerShape(14.dp)) {
                    Text("उधार · Udhar", color = navy, fontWeight = FontWeight.Bold)
                }
                // The whole BillReady object is handed to the view model, which takes it from here
                // to the payment state.
                Button(
                    onClick  = { viewModel.onCollectPayment(bill) },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape    = RoundedCornerShape(14.dp),
                    colors   = ButtonDefaults.buttonColors(containerColor = deepGreen)) {
                    // The button label repeats the same formatted total as the receipt footer.
                    Text("Collect ${formatRupees(bill.total)}", fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    // The sheet receives bill.total only to display it. saveUdhar is called with the name, phone
    // and note alone, and the sheet is hidden after the save call returns.
    if (showUdharSheet) {
        UdharSheet(
            amount    = bill.total,
            onConfirm = { name, phone, note ->
                viewModel.saveUdhar(name, phone, note)
                showUdharSheet = false
            },
            onDismiss = { showUdharSheet = false }
        )
    }
}

// ── Udhar Sheet ──────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UdharSheet(
    amount: Double,
    onConfirm: (String, String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Collects a name, phone and optional note for a credit entry. Saving returns trimmed values
    // through onConfirm. The sheet never closes itself, so the caller must stop composing it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }

    // Saving needs a name and a 10-digit phone number
    val canSave = name.trim().isNotBlank() && phone.trim().length >= 10

    // canSave counts characters in the trimmed phone text, not digits, so inner spaces count. For
    // example, "12345 6789" has 10 characters and enables Save.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState       = sheetState) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Header row
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment     = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    Text(
                        "उधार बही",
                        fontSize   = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color      = navy)
                    Text(
                        "Udhar Entry",
                        fontSize = 12.sp,
                        color    = mutedGreen)
                }
                // The amount is truncated to whole rupees. A bill of 99.9 shows ₹99.
                Text(
                    "₹${amount.toInt()}",
                    fontSize   = 26.sp,
                    fontWeight = FontWeight.Bold,
                    color      = navy)
            }

            Spacer(Modifier.height(12.dp))

            // Name field
            OutlinedTextField(
                value           = name,
                onValueChange   = { name = it },
                label           = { Text("नाम") },
                placeholder     = {
                    Text("e.g. Mohan bhai", color = amber, fontSize = 13.sp)
                },
                singleLine      = true,
                shape           = RoundedCornerShape(12.dp),
                modifier        = Modifier.fillMaxWidth(),
                colors          = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor   = navy,
                    cursorColor          = navy,
                    focusedLabelColor    = navy)
            )

            // KeyboardType.Phone only picks the on-screen keyboard. Pasted or typed text is stored
            // as entered.
            Spacer(Modifier.height(8.dp))

            // Phone field
            OutlinedTextField(
                value           = phone,
                onValueChange   = { phone = it },
                label           = { Text("फ़ोन नंबर (WhatsApp के लिए)") },
                placeholder     = {
                    Text("XXXXX XXXXX", color = amber, fontSize = 13.sp)
                },
                singleLine      = true,
                shape           = RoundedCornerShape(12.dp),
                modifier        = Modifier.fillMaxWidth(),
                colors          = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor   = navy,
                    cursorColor          = navy,
                    focusedLabelColor    = navy),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )

            // The note is optional and may be blank. It then reaches onConfirm as an empty string
            // after trimming.
            Spacer(Modifier.height(8.dp))

            // Note field
            OutlinedTextField(
                value           = note,
                onValueChange   = { note = it },
                label           = { Text("नोट (वैकल्पिक)") },
                placeholder     = {
                    Text("e.g. kal dega", color = amber, fontSize = 13.sp)
                },
                singleLine      = false,
                minLines        = 2,
                maxLines        = 4,
                shape           = RoundedCornerShape(12.dp),
                modifier        = Modifier.fillMaxWidth(),
                colors          = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor   = navy,
                    cursorColor          = navy,
                    focusedLabelColor    = navy))

            Spacer(Modifier.height(14.dp))

            // Values are trimmed again at confirm time, so leading or trailing spaces never reach
            // saveUdhar even though the fields still show them.
            Button(
                onClick   = { onConfirm(name.trim(), phone.trim(), note.trim()) },
                enabled  = canSave,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape  = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (canSave) navy else navy.copy(alpha = 0.4f))
            ) {
                Text("उधार सहेजें  ·  Save Udhar", fontWeight = FontWeight.Bold)
            }

            Spacer(Modifier.height(8.dp))

            // Cancel calls the same onDismiss as swiping the sheet away. Anything typed is
            // dropped.
            TextButton(
                onClick  = onDismiss,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Cancel", color = hintColor, fontSize = 12.sp)
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}


/**
 * Draws a dashed receipt rule from 18 copies of "- " (36 characters). maxLines = 1 cuts it off on
 * narrow widths instead of wrapping onto a second row.
 */
@Composable
private fun BillDivider() {
    Text(
        "- ".repeat(18),
        fontSize   = 12.sp,
        fontFamily = FontFamily.Monospace,
        color      = mutedGreen,
        maxLines   = 1,
        modifier   = Modifier.fillMaxWidth()
    )
}

// ── Confirmed Screen ─────────────────────────────────────────────────────────

@Composable
fun ConfirmedScreen(confirmed: Confirmed) {
    // A display-only success screen with no buttons. Leaving it depends on the view model emitting
    // a new state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(creamBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier
                .size(96.dp)
                .background(deepGreen, CircleShape),
            contentAlignment = Alignment.Center) {
            Text(
                "✓",
                fontSize   = 44.sp,
                color      = white,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(24.dp))
        // Shows the confirmed total carried by the Confirmed state, formatted the same way as the
        // payment screens.
        Text(
            "${formatRupees(confirmed.total)} मिला",
            fontSize   = 40.sp,
            color      = navy,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "भुगतान पूरा हुआ",
            fontSize   = 17.sp,
            color      = deepGreen,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(32.dp))
        Text(
            "अगले ग्राहक के लिए तैयार हो रहे हैं...",
            fontSize  = 12.sp,
            color     = hintColor,
            textAlign = TextAlign.Center
        )
    }
}

// ── Payment Screen ───────────────────────────────────────────────────────────

@Composable
fun PaymentScreen(state: Payment, viewModel: TransactionViewModel) {
    // Both merchant values are collected here so that the deep link and QR below rebuild when the
    // view model updates them.
    val merchantVpa by viewModel.merchantVpa.collectAsState()
    val merchantStoreName by viewModel.merchantStoreName.collectAsState()
    var showUpiIdSheet by remember { mutableStateOf(false) }

    // UPI deep-link, only when a merchant VPA is configured
    val upiDeepLink = remember(merchantVpa, merchantStoreName, state.total) {
        // The link is built only when a VPA is set. The remember keys make it rebuild when the
        // VPA, the store name or the total changes. The VPA is only trimmed, while the payee name
        // and note go through URLEncoder, which turns spaces into "+".
        merchantVpa?.let { vpa ->
            val payeeName = merchantStoreName
            // Locale.US forces a "." decimal separator and two places whatever the device locale,
            // so 55.5 becomes "55.50".
            val am = String.format(Locale.US, "%.2f", state.total)
            "upi://pay?pa=${vpa.trim()}" +
            "&pn=${URLEncoder.encode(payeeName.trim(), "UTF-8")}" +
            "&am=$am" +
            "&cu=INR" +
            "&tn=${URLEncoder.encode("MiteFen Bill", "UTF-8")}"
        }
    }

    // The producer reruns whenever upiDeepLink changes. The bitmap starts as null, which shows the
    // spinner until generateQrBitmap returns. A null link keeps the value null.
    val qrBitmap by produceState<Bitmap?>(initialValue = null, upiDeepLink) {
        value = upiDeepLink?.let { generateQrBitmap(it) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(4.dp))
        Text(formatRupees(state.total), fontSize = 56.sp, fontWeight = FontWeight.Bold, color = deepGreen)
        Text("ग्राहक को दिखाएं  ·  Show to customer", fontSize = 13.sp, color = hintColor)
        Spacer(Modifier.height(24.dp))

        Surface(
            shape           = RoundedCornerShape(24.dp),
            color           = white,
            shadowElevation = 8.dp) {
            Column(
                Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Without a VPA, the card offers to add one instead of showing a QR.
                if (upiDeepLink == null) {
                    Text("UPI ID not set", fontSize = 14.sp, color = hintColor)
                    Spacer(Modifier.height(12.dp))
                    Button(
                        onClick = { showUpiIdSheet = true },
                        colors  = ButtonDefaults.buttonColors(containerColor = deepGreen)) {
                        Text("Add UPI ID")
                    }
                } else {
                    // qrBitmap is a delegated property, so it is copied into a local val for the
                    // null check to smart-cast.
                    val bitmap = qrBitmap
                    if (bitmap != null) {
                        Image(
                            bitmap             = bitmap.asImageBitmap(),
                            contentDescription = "UPI QR",
                            modifier           = Modifier.size(240.dp))
                    } else {
                        CircularProgressIndicator(color = deepGreen)
                    }
                    Spacer(Modifier.height(8.dp))
                    // Shows the VPA as stored, without the trim that was applied inside the link.
                    Text(merchantVpa ?: "", fontSize = 12.sp, color = hintColor)
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        // Only notifies the view model. The QR above is drawn regardless of this button.
        OutlinedButton(
            onClick = { viewModel.onShowQr() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp)) {
            Text("QR दिखाएं  ·  Show QR Code", color = navy, fontWeight = FontWeight.Bold, fontSize = 13.sp)
        }
    }

    // The flag is local to this screen, so the sheet disappears if the state leaves Payment while
    // it is open.
    if (showUpiIdSheet) {
        // Reuses the first-success sheet to take a shop name and UPI ID. The details are saved
        // on every close, including "Later" or a swipe with blank fields.
        FirstSuccessBottomSheet(
            onDismiss = { shopName, upiId ->
                viewModel.onFirstSuccessSheetDismissed(shopName, upiId)
                showUpiIdSheet = false
            }
        )
    }
}



/**
 * Waits for the shopkeeper to confirm that money arrived. It shows the total and a hint that
 * depends on whether a payment notification was detected.
 */
@Composable
fun PaymentPendingScreen(
    state: PaymentPending,
    viewModel: TransactionViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement  = Arrangement.Center,
        horizontalAlignment  = Alignment.CenterHorizontally
    ) {
        Text(
            formatRupees(state.total),
            fontSize   = 64.sp,
            fontWeight = FontWeight.Bold,
            color      = deepGreen
        )
        Spacer(Modifier.height(8.dp))
        // Only whether notifiedAmount is present is used. Its value is neither displayed nor
        // compared with the total here.
        when (state.notifiedAmount) {
            null -> Text(
                "पैसे मिले?",
                fontSize  = 16.sp,
                textAlign = TextAlign.Center,
                color     = hintColor
            )
            else -> Surface(
                shape = RoundedCornerShape(12.dp),
                color = deepGreen.copy(alpha = 0.1f)) {
                Text(
                    "Payment notification received",
                    fontSize = 14.sp,
                    color    = deepGreen,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
            }
        }

        Spacer(Modifier.height(48.dp))

        // OK always confirms state.total, even when a notified amount is present.
        Button(
            onClick  = { viewModel.onConfirmPayment(state.total) },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape  = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = deepGreen)
        ) { Text("OK", fontSize   = 17.sp) }

    }
}

/**
 * A passive spinner shown while the state is SyncPending. It offers no action, so the screen
 * changes only when the view model emits another state.
 */
@Composable
fun SyncPendingScreen() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment  = Alignment.CenterHorizontally,
            verticalArrangement  = Arrangement.spacedBy(12.dp)
        ) {
            CircularProgressIndicator()
            Text(
                "Syncing…",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge)
        }
    }
}
