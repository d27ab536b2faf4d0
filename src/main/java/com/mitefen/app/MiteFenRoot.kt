package com.mitefen.app

import androidx.compose.runtime.Composable
import app.injection.themedAppSurface

/** The app's content: the theme, a full-screen surface, and AppRoot inside it. */
@Composable
fun MiteFenRoot() = themedAppSurface()
