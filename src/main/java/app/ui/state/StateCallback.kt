/*
 * A class implementing (CartItem) -> Unit, so the handler can carry a kind code plus a source and
 * a target string state. invoke leaves the target unchanged.
 */
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitefen.domain.model.CartItem

/**
 * The chip long-press handler that TransactionScreenContent hands to IdleScreen. Nothing in the
 * tree tells what kind 7 does with its two states, so it does nothing.
 */
class StateCallback(
    private val kind: Int,
    private val source: State<String>,
    private val target: MutableState<String>,
) : (CartItem) -> Unit {
    override fun invoke(item: CartItem) {}
}
