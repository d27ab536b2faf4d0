/*
 * A quick-add form for catalog items, with name, price and optional quantity fields, a voice row
 * that can capture a spoken seed for the item name, and buttons to add or leave. All form state
 * lives in remembered MutableStates inside QuickAddScreen. submitItem receives those holders, so
 * every submit path (price Done, quantity Done and the main button) validates, saves through
 * QuickAddViewModel.addItem and resets the same state. VoiceSeedRow keeps no form state: it draws
 * from the VoiceState and seed passed in and reports taps through onRecord and onReRecord.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitefen.app.QuickAddViewModel
import kotlinx.coroutines.launch

/**
 * The view model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner. Its sessionCount therefore outlives recompositions of this screen.
 */
@Composable
fun QuickAddScreen(
    onDismiss: () -> Unit,
    model: QuickAddViewModel = viewModel()
) {
    // The context is captured here because the voice job runs in a coroutine, outside composition,
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // This scope is tied to the screen's composition, so a voice job launched from it is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each holder is remembered without keys, so typed text and error flags persist across
    // recompositions but start empty again when the screen re-enters composition.
    val nameText = remember { mutableStateOf("") }
    val priceText = remember { mutableStateOf("") }
    val qtyText = remember { mutableStateOf("") }
    val nameErr = remember { mutableStateOf(false) }
    val priceErr = remember { mutableStateOf(false) }
    // voiceState and voiceSeed move together: IDLE with no seed, RECORDING while the job runs, and
    // SEEDED once a non-null seed arrives.
    val voiceState = remember { mutableStateOf(VoiceState.IDLE) }
    val voiceSeed = remember { mutableStateOf<String?>(null) }
    // The name's Next action uses the price requester to jump to the price field, and submitItem
    // uses the name requester to send focus back after a save.
    val focusName = remember { FocusRequester() }
    val focusPrice = remember { FocusRequester() }
    // Runs once when the screen enters composition, so the name field gets focus on open but not
    // on each recomposition.
    LaunchedEffect(Unit) { focusName.requestFocus() }

    // navigationBarsPadding is added after the plain padding, so the bottom buttons also clear the
    // system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    "Add Items",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // A count of zero or less shows the catalog hint in place of the session line.
                val count = model.sessionCount
                // Builds the plural from the count, so 1 gives "1 item added this session" and 3
                // gives "3 items added this session".
                if (count > 0) {
                    Text(
                        "$count item${if (count == 1) "" else "s"} added this session",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                } else {
                    Text(
                        "Add items to your catalog",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            TextButton(onClick = onDismiss) { Text("Done", fontWeight = FontWeight.SemiBold) }
        }
        // Editing the field clears its error at once, so the message disappears as soon as the
        // user starts typing.
        OutlinedTextField(
            value = nameText.value,
            onValueChange = {
                nameText.value = it
                nameErr.value = false
            },
            isError = nameErr.value,
            label = { Text("Item Name") },
            placeholder = { Text("e.g. Basmati Rice") },
            supportingText = {
                if (nameErr.value) Text("Item name is required")
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusPrice.requestFocus() }),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusName)
        )
        // Done on the price keyboard submits directly. The Done action on the quantity field and
        // the main button go through the same submitItem.
        OutlinedTextField(
            value = priceText.value,
            onValueChange = {
                priceText.value = it
                priceErr.value = false
            },
            isError = priceErr.value,
            label = { Text("Price (₹)") },
            placeholder = { Text("e.g. 80") },
            supportingText = {
                if (priceErr.value) Text("Enter a valid price")
            },
            singleLine = true,
            prefix = { Text("₹ ") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                submitItem(
                    model,
                    focusName,
                    nameText,
                    priceText,
                    nameErr,
                    priceErr,
                    qtyText,
                    voiceSeed,
                    voiceState)
            }),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusPrice)
        )
        // The quantity field has no validation or error state. Its text reaches addItem exactly as
        // typed, including an empty string.
        OutlinedTextField(
            value = qtyText.value,
            onValueChange = { qtyText.value = it },
            label = { Text("Quantity (optional)") },
            placeholder = { Text("e.g. 5kg bag") },
            supportingText = { Text("Leave empty if not needed") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                submitItem(
                    model,
                    focusName,
                    nameText,
                    priceText,
                    nameErr,
                    priceErr,
                    qtyText,
                    voiceSeed,
                    voiceState)
            }),
            modifier = Modifier.fillMaxWidth()
        )
        // The row only reports taps. This screen owns every change to voiceState and voiceSeed
        // around the voice job.
        VoiceSeedRow(
            state = voiceState.value,
            seed = voiceSeed.value,
            onRecord = {
                // RECORDING shows "Listening" and makes the mic untappable until the job answers.
                voiceState.value = VoiceState.RECORDING
                coroutineScope.launch {
                    // The callback sets the seed before the state. The state becomes SEEDED only
                    // for a non-null result and falls back to IDLE otherwise.
                    VoiceInputJob(context, VoiceContext.ITEM_NAME) { voiceSeed.value = it; voiceState.value = if (voiceSeed.value != null) VoiceState.SEEDED else VoiceState.IDLE }
                }
            },
            onReRecord = {
                voiceSeed.value = null
                voiceState.value = VoiceState.IDLE
            }
        )
        // The weighted spacer takes up the leftover height and pushes the two buttons to the
        // bottom of the screen.
        Spacer(Modifier.weight(1f))
        // This button uses the same submit path as the keyboard Done actions. On invalid input it
        // only sets the error flags and leaves the typed text in place.
        Button(
            onClick = {
                submitItem(
                    model,
                    focusName,
                    nameText,
                    priceText,
                    nameErr,
                    priceErr,
                    qtyText,
                    voiceSeed,
                    voiceState)
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Add & Add Another") }
        // Leaves without submitting, so anything still typed in the fields is not saved.
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("Done — Back to Khata") }
    }
}

/**
 * Validates and saves one item, then resets the form for the next entry. Both error flags are set
 * on every call, so a blank name and a bad price are shown together rather than one at a time.
 */
fun submitItem(
    model: QuickAddViewModel,
    focusName: FocusRequester,
    name: MutableState<String>,
    price: MutableState<String>,
    nameErr: MutableState<Boolean>,
    priceErr: MutableState<Boolean>,
    qty: MutableState<String>,
    seed: MutableState<String?>,
    voice: MutableState<VoiceState>
) {
    // Trimming before the blank check makes a name of only spaces count as missing, and the saved
    // name never has outer spaces.
    val trimmedName = name.value.trim()
    // A comma is read as a decimal point, so "80,50" parses as 80.5. Text that still fails to
    // parse gives null.
    val priceVal = price.value.trim().replace(",", ".").toDoubleOrNull()
    // For example, "   " sets the name error, while " Rice " passes and is saved as "Rice".
    nameErr.value = trimmedName.isBlank()
    // A price must parse and be above zero, so "0", "-5" and "abc" are all rejected.
    priceErr.value = priceVal == null || priceVal <= 0.0
    if (!nameErr.value && !priceErr.value) {
        // The `!!` cannot throw here, because priceErr is false only when priceVal is non-null.
        // Quantity is passed untrimmed and may be empty.
        model.addItem(trimmedName, priceVal!!, qty.value, seed.value)
        // Name, price and the voice seed are cleared, but qty keeps its value across submissions.
        name.value = ""
        price.value = ""
        // Clearing the seed and setting IDLE return the voice row to its first state, ready for
        // the next item.
        seed.value = null
        voice.value = VoiceState.IDLE
        // Focus returns to the name field so the next item can be typed at once.
        focusName.requestFocus()
    }
}

/**
 * Draws a 40 dp mic circle and a status column for the given VoiceState. Apart from the
 * interaction source, it holds no state of its own.
 */
@Composable
fun VoiceSeedRow(
    state: VoiceState,
    seed: String?,
    onRecord: () -> Unit,
    onReRecord: () -> Unit
) {
    // deepGreen and navy are shared colour values. muted is navy at 55% alpha and is used for the
    // secondary lines.
    val accent = deepGreen
    val ink = navy
    val muted = navy.copy(alpha = 0.55f)
    // red marks the recording state on both the mic circle and the Listening line.
    val red = Color(0xFFDC2626)
    // The interaction source is remembered so the same instance is kept across recompositions of
    // the row.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The circle is painted by `background(..., CircleShape)` itself. The later clip trims the
        // touch and content area to the circle.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    if (state == VoiceState.RECORDING) red else accent, CircleShape
                )
                .clip(CircleShape)
                .then(
                    if (state != VoiceState.RECORDING) Modifier.clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = onRecord
                    ) else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            Text("\ud83c\udf99", fontSize = 18.sp)
        }
        // Weight 1 lets the status column fill the width left beside the mic circle.
        Column(modifier = Modifier.weight(1f)) {
            when (state) {
                VoiceState.IDLE -> {
                    // IDLE shows the teach-by-voice prompt, with a smaller Optional line under it.
                    Text(
                        "\u0906\u0935\u093e\u091c\u093c \u0938\u0947 \u0938\u093f\u0916\u093e\u090f\u0902  \u00b7  Teach by voice",
                        color = ink,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "\u091c\u093c\u0930\u0942\u0930\u0940 \u0928\u0939\u0940\u0902  \u00b7  Optional",
                        color = muted,
                        fontSize = 11.sp
                    )
                }

                // While RECORDING, the mic has no click handler, so only the voice job's callback
                // can move the row out of this state.
                VoiceState.RECORDING -> Text(
                    "\u0938\u0941\u0928 \u0930\u0939\u0947 \u0939\u0948\u0902...  \u00b7  Listening",
                    color = red,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )

                // SEEDED shows Captured, the seed in quotes when it has text, and a Re-record
                // button under them.
                VoiceState.SEEDED -> {
                    Text(
                        "\u2713 \u0938\u0941\u0928 \u0932\u093f\u092f\u093e  \u00b7  Captured",
                        color = accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // A blank or missing seed hides the quoted line and leaves only the "Captured"
                    // label.
                    if (!seed.isNullOrBlank()) {
                        Text(
                            "\"$seed\"",
                            color = muted,
                            fontSize = 12.sp
                        )
                    }
                    Spacer(Modifier.width(0.dp))
                    // This button calls onReRecord, which clears the seed and returns the row to IDLE
                    // so the mic can be tapped again.
                    TextButton(
                        onClick = onReRecord,
                        contentPadding = androidx.compose.foundation.layout.PaddingValues(0.dp)
                    ) {
                        Text(
                            "पुनः रिकॉर्ड करें  ·  Re-record",
                            color = ink
                        )
                    }
                }
            }
        }
    }
}
