package app.ui.composables

/**
 * Runs action only when called with true. False does nothing.
 */
internal fun conditionalAction(
    action: () -> Unit,
): (Boolean) -> Unit = { clicked: Boolean ->
    if (clicked) action()
}

// Ignores its argument and returns the action's result
internal fun <T> forwardingAction(
    action: () -> T,
): (Any) -> T = { action() }
