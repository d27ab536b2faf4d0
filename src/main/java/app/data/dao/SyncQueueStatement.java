/*
 * Holds the SQL for three sync queue writes, chosen by kind. Kind 0 deletes one entry by id, kind
 * 1 deletes the N oldest, and any other kind records a failed attempt.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SyncQueueStatement extends SharedSQLiteStatement {
    public final int kind;

    public SyncQueueStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch(this.kind) {
            case 0:
                return "DELETE FROM sync_queue WHERE id = ?";
            case 1:
                // The subquery picks the ids, since SQLite's DELETE takes no ORDER BY or LIMIT in
                // its default build.
                return "\n        DELETE FROM sync_queue WHERE id IN (\n            SELECT id FROM sync_queue ORDER BY created_at ASC LIMIT ?\n        )\n    ";
            default:
                return "\n        UPDATE sync_queue\n        SET retry_count = retry_count + 1,\n            last_attempt = ?,\n            error_message = ?\n        WHERE id = ?\n    ";
        }
    }
}
