/*
 * Reads and writes the voice_aliases table through a shared RoomDatabase. Writes go through task
 * objects that receive this DAO. Lookups bind a RoomSQLiteQuery and hand it to a VoiceAliasQuery
 * through RoomCoroutineCalls.executeQuery. The spoken-text lookup joins items, so an alias is
 * found only while its item is active.
 */
package app.data.dao;

import roomsupport.RoomCoroutineCalls;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mitefen.data.db.dao.VoiceAliasDao;
import com.mitefen.data.db.entity.VoiceAliasEntity;

import app.db.task.DataTaskRunner;

import kotlin.coroutines.Continuation;

public final class VoiceAliasDaoImpl implements VoiceAliasDao {
  public final RoomDatabase __db;

  public final adapters.DaoUpsertAdapter insertionAdapter;

  public final adapters.DaoStatement __preparedStmtOfIncrementUsage;

  public VoiceAliasDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new adapters.DaoUpsertAdapter(this, __db,13);
    this.__preparedStmtOfIncrementUsage = new adapters.DaoStatement(this, __db,4);
  }

  @Override
  public final Object insertOrIgnore(final VoiceAliasEntity alias,
      final Continuation $completion) {
    return RoomCoroutineCalls.execute(__db, new DataTaskRunner(19,this,alias),$completion);
  }

  @Override
  public final Object findActiveBySpokenText(final String spoken,
      final Continuation $completion) {
    // An exact match on spoken_text under the column's collation, with a null argument matching
    // nothing. Aliases whose item is not active are dropped by the join. Among the rest, the
    // highest usage_count wins, and an unmatched phrase yields no row.
    final String _sql = "\n        SELECT va.*\n        FROM voice_aliases va\n        INNER JOIN items i ON va.item_id = i.id\n        WHERE va.spoken_text = ?\n          AND i.is_active = 1\n        ORDER BY va.usage_count DESC\n        LIMIT 1\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (spoken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spoken);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new VoiceAliasQuery(this,_statement,1),$completion);
  }

  @Override
  public final Object count(final Continuation $completion) {
    // COUNT(*) always returns exactly one row, giving 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM voice_aliases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineCalls.executeQuery(__db, _cancellationSignal,new VoiceAliasQuery(this,_statement,0),$completion);
  }

  @Override
  public final Object incrementUsage(final String aliasId, final long timestamp,
      final Continuation $completion) {
    // Delegates to TimestampUpdateTask with the alias id, the timestamp, this DAO and an integer
    // argument. Its result feeds the usage_count ordering that findActiveBySpokenText relies on.
    return RoomCoroutineCalls.execute(__db, new com.mitefen.data.db.dao.payment.TimestampUpdateTask(aliasId,timestamp,4,this),$completion);
  }

  // DataTaskRunner and the row readers read these fields under the names below.
  public RoomDatabase getDatabase() {
    return __db;
  }
}
