/*
 * Wraps the Material MoreVert icon, tinted with titleColor and labelled for accessibility, as a
 * reusable composable function object, with one shared copy in instance.
 */
package app.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** ⋮ More options icon. */
class MoreOptionsIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.MoreVert, contentDescription = "More options", tint = titleColor)
    }
    companion object {
        val instance = MoreOptionsIcon()
    }
}
