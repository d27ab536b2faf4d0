// Stand-in for the Google Analytics measurement internals that DataTaskRunner kinds 2-4 touch (not
// served; the app measures nothing): app records and consent kept in memory. A consent string is
// "G" and then one digit per ConsentType, 1 granted and 0 denied; a missing digit counts as granted.
package measurement

import android.os.Bundle

class AppInfo(val appId: String?, val consentSettings: String?)

class BundleResult(val bundle: Bundle?)

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE }

class ConsentState(private val settings: String?) {
    fun isGranted(type: ConsentType): Boolean = settings?.getOrNull(type.ordinal + 1) != '0'

    companion object {
        fun parse(source: Int, settings: String?): ConsentState = ConsentState(settings)
    }
}

class AppRecord(private val appInstanceId: String?) {
    fun getAppInstanceId(): String? = appInstanceId
}

class MeasurementStorage {
    var initialized = false
    val apps = mutableMapOf<String, AppRecord>()
    val consent = mutableMapOf<String, String>()

    fun queryForApp(appId: String): AppRecord? = apps[appId]
}

class MeasurementLogger {
    val warn = Level()

    class Level {
        fun log(message: String) {
            android.util.Log.w("Measurement", message)
        }
    }
}

class MeasurementManager {
    val storage = MeasurementStorage()
    private val logger = MeasurementLogger()

    fun ensureInitialized() {
        storage.initialized = true
    }

    fun getConsentSettings(appId: String): ConsentState = ConsentState(storage.consent[appId])

    fun loadAppRecord(info: AppInfo): AppRecord = storage.queryForApp(info.appId!!) ?: AppRecord(null)

    fun getLogger(): MeasurementLogger = logger

    fun getConsentBundle(appId: String?): Bundle =
        Bundle().apply { putString("consent_settings", storage.consent[appId]) }

    companion object {
        fun checkInitialized(storage: MeasurementStorage) {
            check(storage.initialized) { "Measurement is not initialized" }
        }
    }
}

class MeasurementService(val manager: MeasurementManager)
