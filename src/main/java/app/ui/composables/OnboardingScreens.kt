/*
 * Runs the first-run onboarding flow, driven by the step state the view model exposes.
 * OnboardingScreen collects that step and shows one of three screens: the language picker, the
 * microphone prompt, or OnboardingPager. The picker passes "hi" or "en" to onLanguageSelected. The
 * microphone step carries that language, which picks Hindi or English texts. Every exit from the
 * microphone screen calls onMicPermissionDone with the language and onComplete.
 */
package app.ui.composables

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mitefen.app.OnboardingViewModel
import onboarding.OnboardingStep as Step

/** Pick the language. */
@Composable
fun LanguageSelectionScreen(onSelect: (String) -> Unit) {
    // The column only centres its content. Padding and insets come from the Box each caller wraps
    // around this screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("MiteFen", style = MaterialTheme.typography.headlineLarge, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "Apni bhasha chunein",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(56.dp))
        // Only "hi" and "en" are ever passed. MicPermissionScreen treats any value other than "hi"
        // as English.
        Button(
            onClick = { onSelect("hi") },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("हिंदी") }
        Spacer(Modifier.height(16.dp))
        OutlinedButton(
            onClick = { onSelect("en") },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("English") }
    }
}

/** Microphone permission. Skippable. */
@Composable
fun MicPermissionScreen(language: String, onSkip: () -> Unit) {
    val context = LocalContext.current
    // remember runs the permission check once when this screen enters composition; later
    // recompositions reuse that result instead of asking the system again.
    val alreadyGranted = remember {
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
    }
    // Already granted → nothing to ask; move straight on.
    if (alreadyGranted) {
        // LaunchedEffect(Unit) calls onSkip once, after composition, instead of during every
        // recomposition. The return skips the launcher and layout, so nothing is drawn for an
        // already granted permission.
        LaunchedEffect(Unit) { onSkip() }
        return
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The callback's granted flag is ignored, so a denial still moves onboarding forward.
        onSkip() // continue whether or not the permission was granted
    }
    // Any code other than "hi", including an empty string, selects the English texts below.
    val isHindi = language == "hi"
    val title = if (isHindi) "Aawaz se karo" else "Speak to add items"
    val body = if (isHindi)
        "Bolke item add kar sakte ho.\nHaath rukenge nahi."
    else
        "Add items by speaking.\nKeep your hands free."

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("🎙", style = MaterialTheme.typography.displayMedium)
        Spacer(Modifier.height(24.dp))
        Text(title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        Text(body, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(56.dp))
        // This opens the system permission dialog. Its answer arrives in the launcher callback
        // above, not here.
        Button(
            onClick = { launcher.launch(Manifest.permission.RECORD_AUDIO) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (isHindi) "Mic Allow Karo" else "Allow Microphone") }
        Spacer(Modifier.height(12.dp))
        // Not now calls onSkip directly, reaching the same exit as the dialog's result.
        TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth()) {
            Text(if (isHindi) "Baad mein" else "Not now")
        }
    }
}

/**
 * First-run onboarding: one decision per screen. The language picked on the
 * first screen sets the texts of the microphone screen.
 */
@Composable
fun OnboardingScreen(
    onComplete: () -> Unit,
    viewModel: OnboardingViewModel = viewModel(),
) {
    // collectAsState recomposes this function whenever the view model emits a new step.
    val step by viewModel.step.collectAsState()
    // Binding step to a local lets the MIC_PERMISSION branch smart-cast and read current.language. The
    // delegated property itself cannot be smart-cast.
    when (val current = step) {
        // The language and microphone steps share the same padding and navigation-bar inset chain.
        Step.LANGUAGE -> Box(
            modifier = Modifier.fillMaxSize().padding(24.dp).navigationBarsPadding(),
        ) { LanguageSelectionScreen(viewModel::onLanguageSelected) }

        is Step.MIC_PERMISSION -> Box(
            modifier = Modifier.fillMaxSize().padding(24.dp).navigationBarsPadding(),
        ) {
            // Reached after Allow, Not now or an earlier grant. In every case the merchant is stored
            // with the language before onComplete.
            MicPermissionScreen(current.language) {
                // current is the value bound in this branch of when, so the language passed is the
                // one the microphone step carries.
                viewModel.onMicPermissionDone(current.language, onComplete)
            }
        }

        // Unlike the other two steps, the pager is not wrapped in the padded Box.
        Step.SPLASH -> OnboardingPager(onFinish = viewModel::onSplashComplete)
    }
}
