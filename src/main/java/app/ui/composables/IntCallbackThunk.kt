package app.ui.composables

// Binds a fixed index to a selection callback.
internal fun indexedCallback(
    onSelect: (Int) -> Unit,
    index: Int,
): () -> Unit = { onSelect(index) }
