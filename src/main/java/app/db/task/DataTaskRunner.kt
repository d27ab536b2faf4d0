/*
 * Maps a numeric job code to one of several unrelated routines and runs that routine when the
 * instance is called as a Callable. The constructor stores the code, a receiver object and an
 * untyped argument. call() then casts the receiver and argument to the types that code expects, so
 * a mismatched pairing fails with a cast exception only at run time. Codes 0 to 7 and 13 are
 * handled directly in call(); they cover a loader run, analytics consent lookups, crash report
 * handling and single-row Room reads. Every other code falls through to runDatabaseWrite(), which
 * performs a Room insert, upsert or delete inside a transaction.
 */
package app.db.task

import android.os.Binder
import android.util.Log
import androidx.room.RoomSQLiteQuery
import app.data.dao.BehaviorEventDaoImpl
import app.data.dao.DailySummaryCacheDaoImpl
import app.data.dao.ItemDaoImpl
import app.data.dao.MerchantDaoImpl
import app.data.dao.SyncQueueDaoImpl
import app.data.dao.TransactionDaoImpl
import app.data.dao.UdharDaoImpl
import app.data.dao.VoiceAliasDaoImpl
import callback.CallbackHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mitefen.data.db.entity.BehaviorEventEntity
import com.mitefen.data.db.entity.DailySummaryCacheEntity
import com.mitefen.data.db.entity.ItemEntity
import com.mitefen.data.db.entity.MerchantEntity
import com.mitefen.data.db.entity.SyncQueueEntity
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.UdharEntity
import com.mitefen.data.db.entity.VoiceAliasEntity
import crashlytics.ReportController
import crashlytics.ReportSender
import measurement.AppInfo
import measurement.BundleResult
import measurement.ConsentState
import measurement.ConsentType
import measurement.MeasurementManager
import measurement.MeasurementService
import persistence.FileStore
import persistence.ReportPersistence
import report.ReportPayload
import androidx.room.util.getColumnIndexOrThrow
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

// Runs one of several jobs selected by [kind]; [owner] is the object the job works on and [arg] its input.
class DataTaskRunner : Callable<Any?> {
    // Member variables
    val kind: Int
    /**
     * Receiver of the job; its runtime type must match kind, for example a MerchantDaoImpl for
     * kind 12 and a BackgroundTask for kind 0.
     */
    val owner: Any?
    var arg: Any? = null

    // Constructor with job kind, target and argument
    constructor(kind: Int, owner: Any?, arg: Any?) {
        this.kind = kind
        this.owner = owner
        this.arg = arg
    }

    // Constructor for the background task job (kind 0)
    constructor(owner: BackgroundTask) {
        // arg stays null here, which is fine because the kind 0 branch of call() never reads it.
        this.kind = 0
        this.owner = owner
    }

    /**
     * Branches on arg as a Boolean: false deletes the cached report files and returns an
     * already-completed Task, and true completes the enabled signal and chains further work onto
     * the Task held by the holder. Both paths expect owner to be a CallbackHolder whose own owner
     * is a ReportController.
     */
    @Suppress("UNCHECKED_CAST")
    private fun processCachedCrashReports(): Task<*> {
        // arg must be a non-null Boolean; a null or non-Boolean arg makes this cast throw before
        // anything is logged or deleted.
        if (!(arg as Boolean)) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val holder = owner as CallbackHolder
            val controller = holder.owner as ReportController
            val filter = ReportController.REPORT_FILE_FILTER
            // listFiles returns null when the directory is missing or unreadable, and that value
            // is handed to listOrEmpty as is; only root-level files accepted by REPORT_FILE_FILTER
            // are deleted in this loop.
            for (file in FileStore.listOrEmpty((controller.fileStore.rootDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            // After the root-level files, the report, priority report and native report
            // directories of the persistence store are each listed and passed to deleteFiles.
            val store = (controller.reportManager.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.listOrEmpty((store.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.listOrEmpty((store.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.listOrEmpty((store.nativeReportsDir as File).listFiles()))
            // unsentReportsAction is completed only after every deletion step above has run.
            controller.unsentReportsAction.trySetResult(null)
            return Tasks.forResult<Void?>(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val holder = owner as CallbackHolder
            val controller = holder.owner as ReportController
            
            val settings = controller.dataCollection
            val isDataCollectionEnabled = arg as Boolean
            
            if (isDataCollectionEnabled) {
                // The enabled signal is completed before the continuation is chained, so it is
                // already set when the chained work starts.
                settings.enabledSignal.trySetResult(null)

                val executor = controller.backgroundWorker.executor as Executor
                // holder.arg must be a Task; onSuccessTask runs a new CallbackHolder built with
                // code 25 on the background worker's executor only after that Task succeeds, and
                // the returned Task follows that continuation.
                return (holder.arg as Task<Any?>).onSuccessTask(executor, CallbackHolder(this, executor, 25))
            } else {
                throw IllegalStateException("An invalid data collection token was used.")
            }
        }
    }

    // Database writes, each run inside its own transaction
    private fun runDatabaseWrite() {
        // Codes 8, 9, 11, 12, 14, 16 and 18 write one entity through an adapter, 10 and 15 run a
        // one-parameter statement, and 17 inserts a list; any other code that reaches here is
        // treated as a voice alias insert.
        when (kind) {
            8 -> {
                val db = owner as BehaviorEventDaoImpl
                val roomDb = db.database
                // beginTransaction comes before try so that the endTransaction in finally always
                // pairs with it; if insert throws, setTransactionSuccessful is skipped and the
                // transaction rolls back.
                roomDb.beginTransaction()
                try {
                    db.insertionAdapter.insert(arg as BehaviorEventEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            9 -> {
                val db = owner as DailySummaryCacheDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.upsertAdapter.insert(arg as DailySummaryCacheEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            10 -> {
                val db = owner as DailySummaryCacheDaoImpl
                // The statement comes from the DAO and is released in the outer finally, so it
                // goes back even when execution or the transaction fails.
                val statement = db.invalidateStatement.acquire()
                // A null arg binds SQL NULL to the first placeholder instead of failing the cast.
                val valArg = arg as String?
                if (valArg == null) statement.bindNull(1) else statement.bindString(1, valArg)
                try {
                    db.database.beginTransaction()
                    try {
                        // The count of affected rows is discarded, so a key that matches nothing
                        // still commits normally.
                        statement.executeUpdateDelete()
                        db.database.setTransactionSuccessful()
                    } finally {
                        db.database.endTransaction()
                    }
                } finally {
                    db.invalidateStatement.release(statement)
                }
            }
            11 -> {
                val db = owner as ItemDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.upsertAdapter.insert(arg as ItemEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            12 -> {
                val db = owner as MerchantDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.upsertAdapter.insert(arg as MerchantEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            14 -> {
                val db = owner as SyncQueueDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.insertAdapter.insert(arg as SyncQueueEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            15 -> {
                val db = owner as SyncQueueDaoImpl
                // Follows the same acquire, bind, execute and release order as code 10, but uses
                // the delete statement.
                val statement = db.deleteStatement.acquire()
                val valArg = arg as String?
                if (valArg == null) statement.bindNull(1) else statement.bindString(1, valArg)
                try {
                    db.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.database.setTransactionSuccessful()
                    } finally {
                        db.database.endTransaction()
                    }
                } finally {
                    db.deleteStatement.release(statement)
                }
            }
            16 -> {
                val db = owner as TransactionDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.transactionInsertAdapter.insert(arg as TransactionEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            17 -> {
                val db = owner as TransactionDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    val adapter = db.transactionItemInsertAdapter
                    // An empty list commits a transaction that contains no inserts.
                    val list = arg as List<*>
                    // One compiled statement is reused for every element, and each bind overwrites
                    // the previous values; a list of three rows runs three executeInsert calls
                    // inside the single transaction.
                    val statement = adapter.acquire()
                    try {
                        for (entity in list) {
                            adapter.bind(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        adapter.release(statement)
                    }
                    // This line is reached only if every insert succeeded; one failing row rolls
                    // back the rows already inserted from the same list.
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            18 -> {
                val db = owner as UdharDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.insertionAdapter.insert(arg as UdharEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
            else -> {
                // Catch-all branch: a code of 19, or any other code not listed above, also lands
                // here and needs a VoiceAliasDaoImpl owner.
                val db = owner as VoiceAliasDaoImpl
                val roomDb = db.database
                roomDb.beginTransaction()
                try {
                    db.insertionAdapter.insert(arg as VoiceAliasEntity)
                    db.database.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
            }
        }
    }

    /**
     * Returns the value read for query codes, a Task for code 5, the send result for code 7, Unit
     * for database writes, and null for codes 0 and 6.
     */
    override fun call(): Any? {
        when (kind) {
            13 -> {
                val merchantDao = owner as MerchantDaoImpl
                val queryStatement = arg as RoomSQLiteQuery
                // false asks Room not to copy the cursor and null supplies no cancellation signal;
                // unlike code 1, this branch releases the query in finally together with the
                // cursor.
                val cursor = androidx.room.util.query(merchantDao.database, queryStatement, false, null)
                try {
                    // Columns are looked up by name, so a result missing any of these columns
                    // throws IllegalArgumentException before any row is read.
                    val idIdx = getColumnIndexOrThrow(cursor, "id")
                    val upiVpaIdx = getColumnIndexOrThrow(cursor, "upi_vpa")
                    val nameIdx = getColumnIndexOrThrow(cursor, "name")
                    val languageIdx = getColumnIndexOrThrow(cursor, "language")
                    val notifPermIdx = getColumnIndexOrThrow(cursor, "notification_permission")
                    val createdAtIdx = getColumnIndexOrThrow(cursor, "created_at")
                    val syncedAtIdx = getColumnIndexOrThrow(cursor, "synced_at")
                    val firstTxnIdx = getColumnIndexOrThrow(cursor, "is_first_transaction_done")
                    // Only the first row is mapped and an empty result yields null; name and
                    // syncedAt are read as null when the column is NULL, and any non-zero flag
                    // value, such as 1 or 2, becomes true.
                    return if (cursor.moveToFirst()) {
                        MerchantEntity(
                            id = cursor.getString(idIdx),
                            upiVpa = cursor.getString(upiVpaIdx),
                            name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx),
                            language = cursor.getString(languageIdx),
                            notificationPermission = cursor.getInt(notifPermIdx),
                            createdAt = cursor.getLong(createdAtIdx),
                            syncedAt = if (cursor.isNull(syncedAtIdx)) null else cursor.getLong(syncedAtIdx),
                            isFirstTransactionDone = cursor.getInt(firstTxnIdx) != 0
                        )
                    } else null
                } finally {
                    cursor.close()
                    // Releasing here hands the query back to Room, so the same query object must
                    // not be reused after this call.
                    queryStatement.release()
                }
            }
            3 -> {
                val wrapper = owner as MeasurementService
                wrapper.manager.ensureInitialized()
                val storage = wrapper.manager.storage
                MeasurementManager.checkInitialized(storage)
                // arg must be the app id as a String, and the lookup result is returned unchanged.
                return storage.queryForApp(arg as String)
            }
            4 -> {
                val target = owner as MeasurementManager
                val appId = (arg as AppInfo).appId
                // checkNotNull throws IllegalStateException when the AppInfo carries no app id.
                checkNotNull(appId)
                val storage = target.getConsentSettings(appId)
                // Both the stored consent for this app and the consent settings carried by the
                // AppInfo must grant analytics storage; if either check denies it, a warning is
                // logged and null is returned instead of an id.
                return if (storage.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentState.parse(100, (arg as AppInfo).consentSettings).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    target.loadAppRecord(arg as AppInfo).getAppInstanceId()
                } else {
                    target.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id")
                    null
                }
            }
            1 -> {
                val db = owner as app.data.dao.BehaviorEventDaoImpl
                val queryStatement = arg as RoomSQLiteQuery
                val cursor = androidx.room.util.query(db.database, queryStatement, false, null)
                try {
                    // Reads column 0 of the first row: an empty result or a SQL NULL there yields
                    // null, otherwise a Long such as 42.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
                } finally {
                    cursor.close()
                }
            }
            // owner and arg go straight to the static send, and its result is returned unchanged.
            7 -> return ReportSender.send(owner as ReportSender, arg as ReportPayload)
            5 -> return processCachedCrashReports()
            6 -> {
                // Closes the session whose identifier is the String in arg; this job returns null.
                ReportController.closeSession(owner as ReportController, arg as String, false)
                return null
            }
            2 -> {
                val wrapper = owner as MeasurementService
                wrapper.manager.ensureInitialized()
                val appId = (arg as AppInfo).appId
                val bundle = wrapper.manager.getConsentBundle(appId)
                // The consent bundle is wrapped in a BundleResult; appId is passed on without the
                // null check that code 4 applies.
                return BundleResult(bundle)
            }
            0 -> {
                val task = owner as BackgroundTask
                // taskInvoked is set before any work starts, so it reads true even if the load
                // throws.
                task.taskInvoked.set(true)
                try {
                    // The background priority keeps the load from competing with the UI thread.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                    task.loader.loadInBackground()
                    // Flushes binder commands queued by this thread during the load instead of
                    // leaving them pending while the thread idles.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // A failure marks the task as cancelled before rethrowing; postResult(null)
                    // still runs in finally, so a result is posted on both success and failure.
                    task.cancelled.set(true)
                    throw e
                } finally {
                    task.postResult(null)
                }
                return null
            }
            else -> {
                // Database writes routed through runDatabaseWrite()
                runDatabaseWrite()
                // Unit is returned rather than null, so every write code produces a non-null
                // result.
                return Unit
            }
        }
    }

    // The query of kind 1 is released only once this callable is collected
    @Throws(Throwable::class)
    protected fun finalize() {
        // Only code 1 keeps its query after call(), because code 13 releases its own query in
        // finally and the other codes hold no Room query in arg.
        if (kind == 1) {
            (arg as RoomSQLiteQuery).release()
        }
    }
}
