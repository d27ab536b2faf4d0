/*
 * Supplies the SQL for the three item UPDATEs that ItemDaoImpl holds as shared statements, chosen
 * by the kind given at construction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ItemUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public ItemUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // The task classes bind by position, so their bind order must follow the placeholder order
        // of the kind they use.
        switch(this.kind) {
            case 0:
                return "UPDATE items SET frequency = frequency + 1, updated_at = ? WHERE id = ?";
            case 1:
                return "UPDATE items SET is_active = 0, updated_at = ? WHERE id = ?";
            default:
                return "UPDATE items SET price = ?, last_price_updated_at = ?, updated_at = ? WHERE id = ?";
        }
    }
}
