package app.checkout

import com.mitefen.domain.model.CartItem

/** The recogniser's text matched no item, or only weakly: the catalogue items it may have meant. */
data class RecognitionFailed(val suggestions: List<CartItem>) : Event()
