/*
 * Application class that gives WorkManager a Configuration using the injected SyncWorkerFactory.
 */
package com.mitefen.app

import androidx.work.Configuration
import com.mitefen.data.sync.SyncWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MiteFenApp : Hilt_MiteFenApp(), Configuration.Provider {
    @Inject
    lateinit var syncWorkerFactory: SyncWorkerFactory

    /**
     * A new Configuration is built on each read. syncWorkerFactory must already be injected, or
     * the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(syncWorkerFactory)
            .build()
}
