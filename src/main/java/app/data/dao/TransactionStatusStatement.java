/*
 * Provides the SQL for three transaction updates by kind: 0 rewrites the confirmation fields, 1
 * sets only the status, and any other kind stamps synced_at and sets status to 'synced'.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionStatusStatement extends SharedSQLiteStatement {
    public final int kind;

    public TransactionStatusStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch(this.kind) {
            case 0:
                return "\n        UPDATE transactions\n        SET status = ?,\n            total = ?,\n            payment_method = ?,\n            confirmation_mode = ?,\n            confirmed_at = ?,\n            duration_ms = ?\n        WHERE id = ?\n    ";
            case 1:
                return "UPDATE transactions SET status = ? WHERE id = ?";
            default:
                // Only synced_at and the id are parameters, bound in that order.
                return "UPDATE transactions SET synced_at = ?, status = 'synced' WHERE id = ?";
        }
    }
}
