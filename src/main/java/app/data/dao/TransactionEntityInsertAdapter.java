/*
 * Builds and binds the INSERT OR REPLACE statements for transaction headers (kind 0) and their
 * line items (any other kind). Room's EntityInsertionAdapter compiles the query from createQuery
 * and calls bind for each entity inserted. The kind picks both the SQL and the cast in bind, so
 * the value must be a TransactionEntity for kind 0 and a TransactionItemEntity otherwise, or the
 * cast throws. Placeholders are filled in column order, and null fields are stored as SQL NULL.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.mitefen.data.db.entity.TransactionEntity;
import com.mitefen.data.db.entity.TransactionItemEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionEntityInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public TransactionEntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch(this.kind) {
            case 0:
                // OR REPLACE means that saving a row that conflicts with an existing one, such as
                // the same id, deletes the old row and writes the new one instead of failing.
                return "INSERT OR REPLACE INTO `transactions` (`id`,`total`,`payment_method`,`status`,`confirmation_mode`,`initiated_at`,`confirmed_at`,`duration_ms`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `transaction_items` (`id`,`transaction_id`,`item_id`,`item_name`,`item_price`,`quantity`,`line_total`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch(this.kind) {
            case 0:
                TransactionEntity entity = (TransactionEntity)value;
                int _argIndex_2 = 1;
                if (entity.getId() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindString(_argIndex_2, entity.getId());
                }

                _argIndex_2 = 2;
                statement.bindDouble(_argIndex_2, entity.getTotal());
                _argIndex_2 = 3;
                if (entity.getPaymentMethod() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindString(_argIndex_2, entity.getPaymentMethod());
                }

                _argIndex_2 = 4;
                if (entity.getStatus() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindString(_argIndex_2, entity.getStatus());
                }

                _argIndex_2 = 5;
                if (entity.getConfirmationMode() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindString(_argIndex_2, entity.getConfirmationMode());
                }

                // initiated_at is bound with no null check, unlike the optional timestamps that
                // follow it.
                statement.bindLong(
                    6, entity.getInitiatedAt());
                _argIndex_2 = 7;
                // When confirmedAt is null, column 7 stores NULL rather than 0; duration_ms and
                // synced_at follow the same rule.
                if (entity.getConfirmedAt() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindLong(_argIndex_2, entity.getConfirmedAt());
                }

                _argIndex_2 = 8;
                if (entity.getDurationMs() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindLong(_argIndex_2, entity.getDurationMs());
                }

                _argIndex_2 = 9;
                if (entity.getSyncedAt() == null) {
                    statement.bindNull(_argIndex_2);
                } else {
                    statement.bindLong(_argIndex_2, entity.getSyncedAt());
                }
                break;
            default:
                // This branch fills the seven transaction_items columns: the four text columns may
                // be NULL, while price, quantity and line total are bound as plain numbers.
                TransactionItemEntity itemEntity = (TransactionItemEntity)value;
                int argIndex;
                if (itemEntity.getId() == null) {
                    argIndex = 1;
                    statement.bindNull(argIndex);
                } else {
                    statement.bindString(1, itemEntity.getId());
                }

                // The byte index widens to int for bindNull and bindString, and the values 2 to 4
                // fit within it.
                byte column = 2;
                if (itemEntity.getTransactionId() == null) {
                    statement.bindNull(column);
                } else {
                    statement.bindString(column, itemEntity.getTransactionId());
                }

                column = 3;
                if (itemEntity.getItemId() == null) {
                    statement.bindNull(column);
                } else {
                    statement.bindString(column, itemEntity.getItemId());
                }

                column = 4;
                if (itemEntity.getItemName() == null) {
                    statement.bindNull(column);
                } else {
                    statement.bindString(column, itemEntity.getItemName());
                }

                argIndex = 5;
                // For a line of 3 units at 2.5, item_price gets 2.5, quantity gets 3, and
                // line_total gets whatever getLineTotal holds, because nothing here recomputes it.
                statement.bindDouble(argIndex, itemEntity.getItemPrice());
                argIndex = 6;
                statement.bindLong(argIndex, itemEntity.getQuantity());
                argIndex = 7;
                statement.bindDouble(argIndex, itemEntity.getLineTotal());
        }

    }
}
