/*
 * Serves four Room DAO interfaces from one class over a shared RoomDatabase: behavior events plus
 * the dependency, Preference and workname tables. Blocking reads acquire a RoomSQLiteQuery, bind
 * their one argument, run it through Room's query helper and map the cursor, then close the cursor
 * and release the statement in a finally block. Blocking inserts wrap the single insertion adapter
 * in a transaction. Suspend methods build the statement and hand it, wrapped in a
 * BehaviorEventQuery or DataTaskRunner, to RoomCoroutineCalls to run, and they do not release it
 * themselves.
 */
package app.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import adapters.DaoUpsertAdapter as InsertAdapter
import roomsupport.RoomCoroutineCalls
import app.db.task.DataTaskRunner
import com.mitefen.data.db.dao.BehaviorEventDao
import com.mitefen.data.db.entity.BehaviorEventEntity
import androidx.room.util.query

class BehaviorEventDaoImpl : BehaviorEventDao, DependencyDao, PreferenceDao, WorkNameDao {

    /**
     * Shared by every query here, and read as dao.database by BehaviorEventQuery when it runs a
     * suspend query.
     */
    @JvmField
    val database: RoomDatabase
    /**
     * One adapter, fixed at construction, serves all three blocking insert methods, so it receives
     * WorkName, Dependency and Preference objects alike.
     */
    @JvmField
    val insertionAdapter: InsertAdapter

    // The adapter kind depends on which DAO this instance serves
    constructor(database: RoomDatabase, kind: Int) {
        this.database = database
        // The kind passed in maps to an adapter kind: 1 gives 1, 2 gives 3, and any other value,
        // such as 0 or 5, gives 0.
        this.insertionAdapter = when (kind) {
            1 -> InsertAdapter(this, database, 1)
            2 -> InsertAdapter(this, database, 3)
            else -> InsertAdapter(this, database, 0)
        }
    }

    /**
     * Uses adapter kind 7, which the mapping in the other constructor never produces.
     */
    constructor(database: RoomDatabase) {
        this.database = database
        this.insertionAdapter = InsertAdapter(this, database, 7)
    }

    override fun insert(entity: WorkName) {
        // Room rejects this blocking call when the thread is inside a suspending transaction; each
        // blocking method here makes this check before touching the database.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(entity)
            // Marks the transaction for commit; if insert throws, this step is skipped and
            // endTransaction rolls the write back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun insert(event: BehaviorEventEntity) {
        // The write goes through RoomCoroutineCalls with the event wrapped in a DataTaskRunner,
        // and unlike the blocking inserts this method opens no transaction.
        RoomCoroutineCalls.execute(
            database,
            DataTaskRunner(8, this, event)
        )
    }

    override fun getDependentWorkIds(prerequisiteId: String): List<String> {
        // Acquire takes a pooled statement sized for one bound argument, and every path below must
        // release it exactly once.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        // A null argument takes a separate binding call instead of bindString.
        if (prerequisiteId == null) {
            // Bind indices are 1-based and match the single ? in the SQL.
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, prerequisiteId)
        }
        database.assertNotSuspendingTransaction()
        // Passing false and null means the cursor is used as Room returns it, not copied and with
        // no cancellation signal.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Sizing the list from the row count avoids resizing while rows are appended.
            val _result: MutableList<String?> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result as List<String>
        } finally {
            // The cursor is closed before the statement is released, because release returns the
            // statement to Room's pool, where another query may rebind it.
            _cursor.close()
            _statement.release()
        }
    }

    override fun getLongValue(key: String): Long? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        if (key == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, key)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun getNamesForWorkSpecId(workSpecId: String): List<String> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1)
        if (workSpecId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, workSpecId)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: MutableList<String?> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result as List<String>
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun getObservableLongValue(key: String): LiveData<Long?> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        if (key == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, key)
        }
        // The statement is handed to the LiveData's DataTaskRunner instead of being released,
        // because Room runs that computation again each time the Preference table is invalidated
        // while the LiveData is observed.
        return database.invalidationTracker.createLiveData(arrayOf("Preference"), false, DataTaskRunner(1, this, _statement)) as LiveData<Long?>
    }

    override fun getPrerequisites(id: String): List<String> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: MutableList<String?> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result as List<String>
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun getWorkSpecIdsWithName(name: String): List<String> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM workname WHERE name=?", 1)
        if (name == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, name)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: MutableList<String?> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result as List<String>
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun hasCompletedAllPrerequisites(id: String): Boolean {
        // COUNT(*)=0 evaluates to 1 when none of this work spec's prerequisites has a workspec row
        // whose state is other than 2. For example, prerequisites A in state 2 and B in state 0
        // give a count of 1, so the expression is 0 and the method returns false.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                // SQLite returns the comparison as an integer, so any nonzero value means true.
                _result = _tmp != 0
            } else {
                // COUNT without GROUP BY always yields one row, so this branch is only a fallback.
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun hasDependents(id: String): Boolean {
        // Counts the dependency rows that name id as a prerequisite; two such rows give 2>0, so
        // the cursor holds 1 and the method returns true.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun insertDependency(dependency: Dependency) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Reuses the shared adapter built in the constructor, so the insert behaviour comes
            // from that adapter and not from this method.
            insertionAdapter.insert(dependency)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insertPreference(preference: Preference) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun noMatchCount(): Int {
        // There are no bound arguments, hence 0; the event type is a literal inside the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM behavior_events WHERE eventType = 'NoMatchTriggered'", 0)
        // A fresh signal is created on each call and passed to RoomCoroutineCalls along with the
        // query callable.
        val cancellationSignal = CancellationSignal()
        // Kind 2 makes BehaviorEventQuery read the first column of the first row as an Int, and
        // the result is cast to Int here.
        return RoomCoroutineCalls.executeQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 2)
        ) as Int
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryAll(): List<BehaviorEventEntity> {
        // Returns the newest events first. Kind 1 maps rows the same way as kind 0, so only the
        // SQL order differs from queryBySession.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM behavior_events ORDER BY timestampMs DESC", 0)
        val cancellationSignal = CancellationSignal()
        return RoomCoroutineCalls.executeQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 1)
        ) as List<BehaviorEventEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryBySession(id: String): List<BehaviorEventEntity> {
        // Returns the events of one session, oldest first.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM behavior_events WHERE sessionId = ? ORDER BY timestampMs ASC", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        val cancellationSignal = CancellationSignal()
        return RoomCoroutineCalls.executeQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 0)
        ) as List<BehaviorEventEntity>
    }
}
