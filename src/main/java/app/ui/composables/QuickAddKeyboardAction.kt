/*
 * Connects a text field's keyboard action to submitItem, so the IME action submits the quick-add
 * form with the view model, focus requester and field states captured by the constructor.
 */
package app.ui.composables

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.mitefen.app.QuickAddViewModel

class QuickAddKeyboardAction(
    private var viewModel: QuickAddViewModel,
    private var requester: FocusRequester,
    private var nameState: MutableState<String>,
    private var priceState: MutableState<String>,
    private var quantityState: MutableState<String>,
    private var seedState: MutableState<String?>,
    private var voiceState: MutableState<VoiceState>,
    private var nameErrorState: MutableState<Boolean>,
    private var priceErrorState: MutableState<Boolean>,
    private var index: Int
) : Function1<KeyboardActionScope, Unit> {
    override operator fun invoke(scope: KeyboardActionScope) {
        // The arguments are positional, and submitItem takes the two error states before quantity,
        // seed and voice, which differs from the constructor's order, so keep this sequence when
        // editing.
        submitItem(
            viewModel,
            requester,
            nameState,
            priceState,
            nameErrorState,
            priceErrorState,
            quantityState,
            seedState,
            voiceState
        )
    }
}
