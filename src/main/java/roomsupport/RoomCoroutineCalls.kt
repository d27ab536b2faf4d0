/*
 * Static forwarding functions over CoroutinesRoom for DAO code written in Java. @JvmStatic exposes
 * them without going through the object instance, and each function only fixes the transaction
 * flag and passes everything else through.
 */
package roomsupport

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAOs' calls into Room's coroutine support: writes run in a transaction, reads without one,
 * and a flow re-runs its query whenever one of its tables changes.
 */
object RoomCoroutineCalls {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    suspend fun <R> executeQuery(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)
}
