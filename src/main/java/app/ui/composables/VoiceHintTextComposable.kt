/*
 * Holds a composable lambda that shows a voice-input hint with sample spoken phrases, in
 * medium-weight 14sp AppColors.deepGreen text padded by 14dp.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private object VoiceHintTextComposable {
    /**
     * The modifier, colour and size are passed by position in Text's leading parameter order; only
     * fontWeight is named.
     */
    val instance: @Composable () -> Unit = {
        Text(
            "🎙  Try: \"do chai\" या \"ek bread\" बोलें",
            Modifier.padding(14.dp),
            AppColors.deepGreen,
            14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
