/*
 * Room's concrete database: it builds the SQLite open helper, tells the invalidation tracker which
 * nine tables to watch, wipes all of them on request and hands out one lazily created DAO per
 * interface. Room calls createOpenHelper with its configuration, and the OpenHelperDelegate built
 * there calls back into onDatabaseOpened once the file is open, which stores the handle and starts
 * change tracking. The DAO accessors use this instance as their lock and pass it to each DAO they
 * create. No type converters or auto migrations are declared.
 */
package com.mitefen.data.db;

import app.data.dao.BehaviorEventDaoImpl;
import app.data.dao.DailySummaryCacheDaoImpl;
import app.data.dao.ItemDaoImpl;
import app.data.dao.MerchantDaoImpl;
import app.data.dao.SyncQueueDaoImpl;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.UdharDaoImpl;
import app.data.dao.VoiceAliasDaoImpl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.mitefen.data.db.dao.BehaviorEventDao;
import com.mitefen.data.db.dao.DailySummaryCacheDao;
import com.mitefen.data.db.dao.ItemDao;
import com.mitefen.data.db.dao.MerchantDao;
import com.mitefen.data.db.dao.SyncQueueDao;
import com.mitefen.data.db.dao.TransactionDao;
import com.mitefen.data.db.dao.UdharDao;
import com.mitefen.data.db.dao.VoiceAliasDao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import delegate.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MiteFenDatabase_Impl extends MiteFenDatabase {
  // Each DAO field stays null until its accessor first runs and then holds that one instance;
  // volatile lets the unlocked first check in the accessor see a fully built object written by
  // another thread.
  public volatile MerchantDaoImpl _merchantDaoRef;

  public volatile ItemDaoImpl _itemDaoRef;

  public volatile TransactionDaoImpl _transactionDaoRef;

  public volatile SyncQueueDaoImpl _syncQueueDaoRef;

  public volatile DailySummaryCacheDaoImpl _dailySummaryCacheDaoRef;

  public volatile BehaviorEventDaoImpl _behaviorEventDaoRef;

  public volatile UdharDaoImpl _udharDaoRef;

  public volatile VoiceAliasDaoImpl _voiceAliasDaoRef;

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so Room requires no type converter instances for any of
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MerchantDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(TransactionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SyncQueueDao.class, Collections.emptyList());
    _typeConvertersMap.put(DailySummaryCacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(BehaviorEventDao.class, Collections.emptyList());
    _typeConvertersMap.put(UdharDao.class, Collections.emptyList());
    _typeConvertersMap.put(VoiceAliasDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Empty set: there are no auto-migration spec classes to supply.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(
      final Map autoMigrationSpecs) {
    // An empty list means Room applies no auto migrations for this database.
    return new ArrayList<>();
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration config) {
    // RoomOpenHelper keeps the two hash strings and compares them with the one stored in the
    // database file when it opens; a mismatch makes opening fail instead of running against an
    // unexpected schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 6, 1), "b5f664da6f76395b89b16c1e19ac78ef", "dfa3a393524ee01df7c451824141655d");
    final Context _context = config.context;
    // Throws at once if the configuration carries no context, before any helper is built.
    Intrinsics.checkNotNullParameter(_context, "context");
    // The two false flags keep the file out of the no-backup directory and forbid data loss during
    // recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory carried in the configuration decides which SQLite implementation backs the
    // helper.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Called by OpenHelperDelegate.onOpen: keeps the open database and starts change tracking on it,
   * which needs RoomDatabase's protected members.
   */
  public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
    // The handle must be stored before tracker initialisation so later RoomDatabase calls work
    // against this open database.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker(
      ) {
    // Both maps are empty, so the tracker watches only the plain table names listed below, with no
    // shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these names are observed; a DAO query over a table missing here would never notify its
    // observers of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "merchant", "items", "transactions",
        "transaction_items", "sync_queue", "daily_summary_cache", "behavior_events", "udhar_records",
        "voice_aliases");
  }

  @Override
  public final void clearAllTables() {
    // Fails when called on the main thread, because deleting everything and vacuuming can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so the deletes can run in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `merchant`");
      _db.execSQL("DELETE FROM `items`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `transaction_items`");
      _db.execSQL("DELETE FROM `sync_queue`");
      _db.execSQL("DELETE FROM `daily_summary_cache`");
      _db.execSQL("DELETE FROM `behavior_events`");
      _db.execSQL("DELETE FROM `udhar_records`");
      _db.execSQL("DELETE FROM `voice_aliases`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it;
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final MerchantDao merchantDao() {
    // Double-checked locking: the unlocked read serves later calls cheaply, and the repeat check
    // under the lock keeps two racing threads from each creating a DAO. The other seven accessors
    // below follow the same pattern.
    if (_merchantDaoRef != null) {
      return _merchantDaoRef;
    } else {
      synchronized(this) {
        if(_merchantDaoRef == null) {
          _merchantDaoRef = new MerchantDaoImpl(this);
        }
        return _merchantDaoRef;
      }
    }
  }

  @Override
  public final ItemDao itemDao() {
    if (_itemDaoRef != null) {
      return _itemDaoRef;
    } else {
      synchronized(this) {
        if(_itemDaoRef == null) {
          _itemDaoRef = new ItemDaoImpl(this);
        }
        return _itemDaoRef;
      }
    }
  }

  @Override
  public final TransactionDao transactionDao() {
    if (_transactionDaoRef != null) {
      return _transactionDaoRef;
    } else {
      synchronized(this) {
        if(_transactionDaoRef == null) {
          _transactionDaoRef = new TransactionDaoImpl(this);
        }
        return _transactionDaoRef;
      }
    }
  }

  @Override
  public final SyncQueueDao syncQueueDao() {
    if (_syncQueueDaoRef != null) {
      return _syncQueueDaoRef;
    } else {
      synchronized(this) {
        if(_syncQueueDaoRef == null) {
          _syncQueueDaoRef = new SyncQueueDaoImpl(this);
        }
        return _syncQueueDaoRef;
      }
    }
  }

  @Override
  public final DailySummaryCacheDao dailySummaryCacheDao() {
    if (_dailySummaryCacheDaoRef != null) {
      return _dailySummaryCacheDaoRef;
    } else {
      synchronized(this) {
        if(_dailySummaryCacheDaoRef == null) {
          _dailySummaryCacheDaoRef = new DailySummaryCacheDaoImpl(this);
        }
        return _dailySummaryCacheDaoRef;
      }
    }
  }

  @Override
  public final BehaviorEventDao behaviorEventDao() {
    if (_behaviorEventDaoRef != null) {
      return _behaviorEventDaoRef;
    } else {
      synchronized(this) {
        if(_behaviorEventDaoRef == null) {
          _behaviorEventDaoRef = new BehaviorEventDaoImpl(this);
        }
        return _behaviorEventDaoRef;
      }
    }
  }

  @Override
  public final UdharDao udharDao() {
    if (_udharDaoRef != null) {
      return _udharDaoRef;
    } else {
      synchronized(this) {
        if(_udharDaoRef == null) {
          _udharDaoRef = new UdharDaoImpl(this);
        }
        return _udharDaoRef;
      }
    }
  }

  @Override
  public final VoiceAliasDao voiceAliasDao() {
    if (_voiceAliasDaoRef != null) {
      return _voiceAliasDaoRef;
    } else {
      synchronized(this) {
        if(_voiceAliasDaoRef == null) {
          _voiceAliasDaoRef = new VoiceAliasDaoImpl(this);
        }
        return _voiceAliasDaoRef;
      }
    }
  }
}
