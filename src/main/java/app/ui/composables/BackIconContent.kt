/*
 * Provides one shared composable lambda that draws the back arrow, mirrored for right-to-left
 * layouts, tinted with titleColor and described as "Back" for accessibility.
 */
package app.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIconContent {
    val instance: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = titleColor
        )
    }
}
