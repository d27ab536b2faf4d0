package room.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.room.z_2

import sqlite.SqlQuery

/** Binds the arguments of [interceptor] to each compiled query and returns a cursor over it. */
class QueryCursorFactory(val interceptor: SqlQuery) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {

    /**
     * A null query throws on the non-null assertion before any cursor is made.
     */
    override fun invoke(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): SQLiteCursor {
        val wrapped = z_2(query!!)
        // Arguments are bound before the cursor is constructed, so the query already carries them
        // when the cursor first runs it.
        interceptor.bind(wrapped)
        return SQLiteCursor(masterQuery, editTable, query)
    }

}
