package app.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.F_2
import androidx.room.C_2
import androidx.room.I_2
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import app.db.adapter.InsertAdapter
import app.db.coroutine.CoroutineQueries
import app.db.task.DataTaskRunner
import com.mitefen.data.db.dao.BehaviorEventDao
import com.mitefen.data.db.entity.BehaviorEventEntity
import kotlin.jvm.internal.o_2

/**
 * One implementation serves four DAO interfaces; which rows the shared insert adapter writes
 * depends on the constructor used.
 */
class BehaviorEventDaoImpl : BehaviorEventDao, DependencyDao, PreferenceDao, WorkNameDao {

    @JvmField
    val database: C_2
    @JvmField
    val insertionAdapter: InsertAdapter

    // The adapter kind depends on which DAO this instance serves
    constructor(database: C_2, kind: Int) {
        this.database = database
        this.insertionAdapter = when (kind) {
            1 -> InsertAdapter(this, database, 1)
            2 -> InsertAdapter(this, database, 3)
            else -> InsertAdapter(this, database, 0)
        }
    }

    constructor(database: C_2) {
        this.database = database
        // This constructor always uses adapter kind 7.
        this.insertionAdapter = InsertAdapter(this, database, 7)
    }

    override fun insert(entity: WorkName) {
        // This is a blocking insert; the assert rejects a call made inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(entity)
            // Without this mark, endTransaction rolls back, so an insert that throws leaves
            // nothing committed.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun insert(event: BehaviorEventEntity) {
        // The suspend insert runs as DataTaskRunner kind 8 inside a transaction, so it does not
        // block the caller's thread.
        CoroutineQueries.runInTransaction(
            database,
            DataTaskRunner(8, this, event)
        )
    }

    override fun getDependentWorkIds(prerequisiteId: String?): List<String?> {
        val _statement: I_2 = I_2.e(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        // A null argument takes a separate binding call instead of k.
        if (prerequisiteId == null) {
            _statement.P(1)
        } else {
            _statement.k(1, prerequisiteId)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
        try {
            // NULL column values are kept as null entries rather than skipped, so the list size
            // equals the row count.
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
            return _result
        } finally {
            _cursor.close()
            _statement.D()
        }
    }

    override fun getLongValue(key: String?): Long? {
        val _statement: I_2 = I_2.e(1, "SELECT long_value FROM Preference where `key`=?")
        if (key == null) {
            _statement.P(1)
        } else {
            _statement.k(1, key)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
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
            _statement.D()
        }
    }

    override fun getNamesForWorkSpecId(workSpecId: String?): List<String?> {
        val _statement: I_2 = I_2.e(1, "SELECT name FROM workname WHERE work_spec_id=?")
        if (workSpecId == null) {
            _statement.P(1)
        } else {
            _statement.k(1, workSpecId)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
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
            return _result
        } finally {
            _cursor.close()
            _statement.D()
        }
    }

    override fun getObservableLongValue(key: String?): F_2 {
        val _statement: I_2 = I_2.e(1, "SELECT long_value FROM Preference where `key`=?")
        if (key == null) {
            _statement.P(1)
        } else {
            _statement.k(1, key)
        }
        // The statement is not closed here; it is handed to DataTaskRunner kind 1, and only
        // changes to the Preference table are tracked.
        return database.invalidationTracker.b(arrayOf("Preference"), false, DataTaskRunner(1, this, _statement))
    }

    override fun getPrerequisites(id: String?): List<String?> {
        val _statement: I_2 = I_2.e(1, "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")
        if (id == null) {
            _statement.P(1)
        } else {
            _statement.k(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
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
            return _result
        } finally {
            _cursor.close()
            _statement.D()
        }
    }

    override fun getWorkSpecIdsWithName(name: String?): List<String?> {
        val _statement: I_2 = I_2.e(1, "SELECT work_spec_id FROM workname WHERE name=?")
        if (name == null) {
            _statement.P(1)
        } else {
            _statement.k(1, name)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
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
            return _result
        } finally {
            _cursor.close()
            _statement.D()
        }
    }

    override fun hasCompletedAllPrerequisites(id: String?): Boolean {
        // The result is true only when no prerequisite of id is still in a state other than 2; an
        // id with no dependency rows gives true.
        val _statement: I_2 = I_2.e(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        if (id == null) {
            _statement.P(1)
        } else {
            _statement.k(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else {
                // COUNT(*) always returns one row, so this branch is only a fallback.
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            _statement.D()
        }
    }

    override fun hasDependents(id: String?): Boolean {
        // The result is true when at least one dependency row names id as its prerequisite.
        val _statement: I_2 = I_2.e(1, "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            _statement.P(1)
        } else {
            _statement.k(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = o_2.p(database, _statement, false)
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
            _statement.D()
        }
    }

    override fun insertDependency(dependency: Dependency) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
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
        val _statement: I_2 = I_2.e(0, "SELECT COUNT(*) FROM behavior_events WHERE eventType = 'NoMatchTriggered'")
        // A fresh signal is created per call, so cancelling one query does not affect the others.
        val cancellationSignal = CancellationSignal()
        return CoroutineQueries.runQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 2)
        ) as Int
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryAll(): List<BehaviorEventEntity> {
        // Newest events come first here, while the per-session query lists oldest first.
        val _statement: I_2 = I_2.e(0, "SELECT * FROM behavior_events ORDER BY timestampMs DESC")
        val cancellationSignal = CancellationSignal()
        return CoroutineQueries.runQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 1)
        ) as List<BehaviorEventEntity>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun queryBySession(id: String?): List<BehaviorEventEntity> {
        val _statement: I_2 = I_2.e(1, "SELECT * FROM behavior_events WHERE sessionId = ? ORDER BY timestampMs ASC")
        if (id == null) {
            _statement.P(1)
        } else {
            _statement.k(1, id)
        }
        val cancellationSignal = CancellationSignal()
        return CoroutineQueries.runQuery(
            database,
            cancellationSignal,
            BehaviorEventQuery(this, _statement, 0)
        ) as List<BehaviorEventEntity>
    }
}
