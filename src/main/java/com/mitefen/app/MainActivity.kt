/*
 * Entry activity that starts database seeding in lifecycleScope and sets MiteFenRoot as the
 * Compose content.
 */
package com.mitefen.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var databaseInitializer: DatabaseInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding runs in a coroutine, so setContent is not held up. The first screen can appear
        // before seed items exist, and the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            databaseInitializer.seedIfEmpty()
        }
        enableEdgeToEdge()
        setContent {
            MiteFenRoot()
        }
    }
}
