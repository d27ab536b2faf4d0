/*
 * Implements the daily summary cache DAO on Room. Each method packages its work as a Callable and
 * hands it to CoroutinesRoom.execute, which resumes the given Continuation with the result. The
 * writes, upsert and invalidate, pass true so Room runs them inside a transaction. The reads pass
 * false and bring a CancellationSignal, so cancelling the coroutine can stop the query.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;

import adapters.DaoStatement;
import adapters.DaoUpsertAdapter;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.db.task.DataTaskRunner;

import com.mitefen.data.db.dao.DailySummaryCacheDao;
import com.mitefen.data.db.entity.DailySummaryCacheEntity;

import kotlin.coroutines.Continuation;

public final class DailySummaryCacheDaoImpl implements DailySummaryCacheDao {
  public final RoomDatabase __db;

  public final DaoUpsertAdapter __insertionAdapterOfDailySummaryCacheEntity;

  public final DaoStatement __preparedStmtOfInvalidate;

  public DailySummaryCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailySummaryCacheEntity = new DaoUpsertAdapter(this, __db, 8);
    this.__preparedStmtOfInvalidate = new DaoStatement(this, __db, 1);
  }

  @Override
  public Object upsert(final DailySummaryCacheEntity entity,
      final Continuation $completion) {
    // The entity is not read here; DataTaskRunner receives it and does the write once Room has
    // opened the transaction.
    return CoroutinesRoom.execute(__db, true, new DataTaskRunner(9, this, entity), $completion);
  }

  @Override
  public Object getForDate(final String date, final Continuation $completion) {
    final String _sql = "SELECT * FROM daily_summary_cache WHERE date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL, and since date = NULL is never true, the query then
    // matches no row.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DailySummaryQuery(this, _statement, 0),
        $completion);
  }

  @Override
  public Object getRecent(final int limit, final Continuation $completion) {
    // Newest dates come first, so a limit of 7 gives the seven latest cached days, or fewer if the
    // table holds fewer.
    final String _sql = "SELECT * FROM daily_summary_cache ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as unbounded, so a negative limit returns every row and 0
    // returns none.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DailySummaryQuery(this, _statement, 1),
        $completion);
  }

  @Override
  public Object invalidate(final String date, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new DataTaskRunner(10, this, date), $completion);
  }

  // DataTaskRunner and the row readers read these fields under the names below.
  public RoomDatabase getDatabase() {
    return __db;
  }

  public DaoUpsertAdapter getUpsertAdapter() {
    return __insertionAdapterOfDailySummaryCacheEntity;
  }

  public DaoStatement getInvalidateStatement() {
    return __preparedStmtOfInvalidate;
  }
}
