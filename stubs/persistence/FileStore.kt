// Stand-in for the Firebase Crashlytics report files (not served; the app sends no crash reports):
// the folders that cached reports are kept in, and their deletion.
package persistence

import java.io.File

class FileStore(val rootDir: File) {
    val reportsDir = File(rootDir, "reports")
    val priorityReportsDir = File(rootDir, "priority-reports")
    val nativeReportsDir = File(rootDir, "native-reports")

    companion object {
        fun listOrEmpty(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

class ReportPersistence(val fileStore: FileStore) {
    companion object {
        fun deleteFiles(files: List<File>) {
            files.forEach { it.delete() }
        }
    }
}
