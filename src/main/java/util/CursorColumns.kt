/*
 * A column missing from the cursor throws here rather than yielding an index of -1.
 */
package util

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Column lookup of the DAO row readers: Room's getColumnIndexOrThrow, which names a missing column. */
object CursorColumns {
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
