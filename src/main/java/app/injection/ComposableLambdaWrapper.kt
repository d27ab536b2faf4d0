package app.injection

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val appRootContent: @Composable () -> Unit = { AppRoot() }

/**
 * The theme wraps appSurface so that its Surface can read the theme's background colour.
 */
internal val themedAppSurface: @Composable () -> Unit = { MaterialTheme { appSurface() } }
