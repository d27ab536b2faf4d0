// Stand-in for the Firebase Crashlytics report controller and sender (not served; the app sends no
// crash reports): cached reports are files under the FileStore, and the sender keeps the payloads
// handed to it.
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.FilenameFilter
import java.util.concurrent.Executor
import persistence.FileStore
import persistence.ReportPersistence
import report.ReportPayload

class ReportController(val fileStore: FileStore, val backgroundWorker: BackgroundWorker) {
    val reportManager = ReportManager(ReportPersistence(fileStore))
    val dataCollection = DataCollection()
    val unsentReportsAction = TaskCompletionSource<Void?>()
    val openSessions = mutableSetOf<String>()

    class ReportManager(val persistence: Any)

    class DataCollection {
        val enabledSignal = TaskCompletionSource<Void?>()
    }

    class BackgroundWorker(val executor: Executor)

    companion object {
        val REPORT_FILE_FILTER = FilenameFilter { _, name -> name.endsWith(".report") }

        fun closeSession(controller: ReportController, sessionId: String, force: Boolean) {
            controller.openSessions.remove(sessionId)
        }
    }
}

class ReportSender {
    val sent = mutableListOf<ReportPayload>()

    companion object {
        fun send(sender: ReportSender, payload: ReportPayload): Task<Void?> {
            sender.sent.add(payload)
            return Tasks.forResult(null)
        }
    }
}
