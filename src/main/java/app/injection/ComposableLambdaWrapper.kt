package app.injection

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = { AppRoot() }

/**
 * The theme wraps lambda2 so that its Surface can read the theme's background colour.
 */
internal val lambda3: @Composable () -> Unit = { MaterialTheme { lambda2() } }
