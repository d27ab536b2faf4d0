package com.mitefen.app

import androidx.compose.runtime.Composable
import app.injection.lambda3

/** The app's content: the theme, a full-screen surface, and AppRoot inside it. */
@Composable
fun MiteFenRoot() = lambda3()
