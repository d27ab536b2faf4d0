/*
 * Shows the app's start screen chosen from the view model's appState: a centered progress spinner
 * for FIRST, onboarding for SECOND and the transaction screen for THIRD.
 */
package app.injection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState

/**
 * Root composable: decides whether the merchant should see onboarding
 * or the transaction screen.
 */
@Composable
fun AppRoot(
    model: com.mitefen.app.MainViewModel = viewModel(),
) {
    // Collecting the flow as Compose state makes each new value recompose this function, so the
    // shown screen follows the state.
    val decision by model.appState.collectAsState()
    when (decision) {
        app.injection.AppStartState.FIRST -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // The callback calls refreshAppState on this same model.
        app.injection.AppStartState.SECOND -> app.ui.composables.OnboardingScreen({ model.refreshAppState() })
        app.injection.AppStartState.THIRD -> app.ui.composables.TransactionScreen()
    }
}
