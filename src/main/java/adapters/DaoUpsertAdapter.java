/*
 * Serves the INSERT of many tables from one Room insertion adapter. In createQuery, kind selects
 * the SQL; in values, it selects the entity getters whose results bind turns into positional
 * parameters. Room compiles the statement from createQuery once, then calls bind for each entity
 * handed to an insert. So one instance writes to one table only, and every entity it receives must
 * be the class its kind casts to.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;

import com.mitefen.data.db.entity.BehaviorEventEntity;
import com.mitefen.data.db.entity.DailySummaryCacheEntity;
import com.mitefen.data.db.entity.ItemEntity;
import com.mitefen.data.db.entity.MerchantEntity;
import com.mitefen.data.db.entity.SyncQueueEntity;
import com.mitefen.data.db.entity.UdharEntity;
import com.mitefen.data.db.entity.VoiceAliasEntity;

/**
 * The insert of each DAO, chosen by kind: 0 WorkName, 1 Dependency, 3 Preference (the WorkManager
 * DAO copies), 7 behavior_events, 8 daily_summary_cache, 9 items, 10 merchant, 11 sync_queue,
 * 12 udhar_records, 13 voice_aliases. The values are bound in the order of the column list.
 */
public final class DaoUpsertAdapter extends EntityInsertionAdapter<Object> {
  public final Object dao;

  /**
   * Read by both createQuery and values, so the SQL text and the bound array always come from the
   * same case.
   */
  public final int kind;

  public DaoUpsertAdapter(final Object dao, final RoomDatabase database, final int kind) {
    super(database);
    this.dao = dao;
    this.kind = kind;
  }

  /**
   * Kinds absent from the switch, such as 2 or 5, fall to the voice_aliases insert.
   */
  @Override
  protected String createQuery() {
    switch (kind) {
      // OR IGNORE leaves an existing row for the same key untouched and reports no error.
      case 0:
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      case 1:
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
      // OR REPLACE deletes a row that conflicts on a key and writes this one, so the latest
      // long_value wins.
      case 3:
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      // With OR ABORT, a conflicting explicit id fails the statement with a constraint error
      // instead of replacing or skipping the row.
      case 7:
        // An id of 0 becomes NULL, so SQLite assigns the next one.
        return "INSERT OR ABORT INTO `behavior_events` (`id`,`eventType`,`sessionId`,`timestampMs`,`transcript`,`matchStrategy`,`matchOutcome`,`confidence`,`itemName`,`quantity`,`correctionAction`,`catalogSize`,`source`,`total`,`itemCount`,`durationMs`,`stateAtAbandon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      // Kinds 8 to 12 replace on conflict, so a second write for the same key overwrites every
      // column, invalidated and synced_at included.
      case 8:
        return "INSERT OR REPLACE INTO `daily_summary_cache` (`date`,`total_sales`,`upi_sales`,`cash_sales`,`transaction_count`,`completeness_score`,`invalidated`) VALUES (?,?,?,?,?,?,?)";
      case 9:
        return "INSERT OR REPLACE INTO `items` (`id`,`name`,`price`,`frequency`,`is_active`,`source`,`updated_at`,`synced_at`,`last_price_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      case 10:
        return "INSERT OR REPLACE INTO `merchant` (`id`,`upi_vpa`,`name`,`language`,`notification_permission`,`created_at`,`synced_at`,`is_first_transaction_done`) VALUES (?,?,?,?,?,?,?,?)";
      case 11:
        return "INSERT OR REPLACE INTO `sync_queue` (`id`,`entity_type`,`entity_id`,`operation`,`payload`,`created_at`,`retry_count`,`last_attempt`,`error_message`) VALUES (?,?,?,?,?,?,?,?,?)";
      case 12:
        return "INSERT OR REPLACE INTO `udhar_records` (`id`,`transaction_id`,`customer_name`,`customer_phone`,`amount`,`note`,`created_at`,`settled_at`) VALUES (?,?,?,?,?,?,?,?)";
      default:
        // An alias already stored under the same id is kept as it is.
        return "INSERT OR IGNORE INTO `voice_aliases` (`id`,`spoken_text`,`item_id`,`usage_count`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
    }
  }

  /**
   * Binds values(value) position by position; SQLite parameters start at 1, hence i + 1. The
   * branch order matters: a Boolean becomes 1 or 0 and a Float widens to double. Every other
   * non-null value must be a Number, so an Int 3 binds as 3L, and anything else fails the Number
   * cast.
   */
  @Override
  protected void bind(final SupportSQLiteStatement statement, final Object value) {
    final Object[] values = values(value);
    for (int i = 0; i < values.length; i++) {
      final Object v = values[i];
      if (v == null) {
        statement.bindNull(i + 1);
      } else if (v instanceof String) {
        statement.bindString(i + 1, (String) v);
      } else if (v instanceof Double || v instanceof Float) {
        statement.bindDouble(i + 1, ((Number) v).doubleValue());
      } else if (v instanceof Boolean) {
        statement.bindLong(i + 1, (Boolean) v ? 1 : 0);
      } else {
        statement.bindLong(i + 1, ((Number) v).longValue());
      }
    }
  }

  /**
   * Each case reads the entity's getters in the exact order of its column list, so kind 9 yields
   * nine values for nine placeholders. A value of the wrong entity class fails its cast here.
   */
  private Object[] values(final Object value) {
    switch (kind) {
      case 0:
        final WorkName workName = (WorkName) value;
        return new Object[] {workName.getName(), workName.getWorkSpecId()};
      case 1:
        final Dependency dependency = (Dependency) value;
        return new Object[] {dependency.getWorkSpecId(), dependency.getPrerequisiteId()};
      // A null value binds as SQL NULL through the first branch of bind.
      case 3:
        final Preference preference = (Preference) value;
        return new Object[] {preference.getKey(), preference.getValue()};
      case 7:
        final BehaviorEventEntity e = (BehaviorEventEntity) value;
        return new Object[] {e.getId(), e.getEventType(), e.getSessionId(), e.getTimestampMs(), e.getTranscript(),
            e.getMatchStrategy(), e.getMatchOutcome(), e.getConfidence(), e.getItemName(), e.getQuantity(),
            e.getCorrectionAction(), e.getCatalogSize(), e.getSource(), e.getTotal(), e.getItemCount(),
            e.getDurationMs(), e.getStateAtAbandon()};
      case 8:
        final DailySummaryCacheEntity d = (DailySummaryCacheEntity) value;
        return new Object[] {d.getDate(), d.getTotalSales(), d.getUpiSales(), d.getCashSales(),
            d.getTransactionCount(), d.getCompletenessScore(), d.getInvalidated()};
      case 9:
        final ItemEntity item = (ItemEntity) value;
        return new Object[] {item.getId(), item.getName(), item.getPrice(), item.getFrequency(), item.isActive(),
            item.getSource(), item.getUpdatedAt(), item.getSyncedAt(), item.getLastPriceUpdatedAt()};
      case 10:
        final MerchantEntity m = (MerchantEntity) value;
        return new Object[] {m.getId(), m.getUpiVpa(), m.getName(), m.getLanguage(), m.getNotificationPermission(),
            m.getCreatedAt(), m.getSyncedAt(), m.isFirstTransactionDone()};
      case 11:
        final SyncQueueEntity q = (SyncQueueEntity) value;
        return new Object[] {q.getId(), q.getEntityType(), q.getEntityId(), q.getOperation(), q.getPayload(),
            q.getCreatedAt(), q.getRetryCount(), q.getLastAttempt(), q.getErrorMessage()};
      case 12:
        final UdharEntity u = (UdharEntity) value;
        return new Object[] {u.getId(), u.getTransactionId(), u.getCustomerName(), u.getCustomerPhone(),
            u.getAmount(), u.getNote(), u.getCreatedAt(), u.getSettledAt()};
      // Same fallback as createQuery, so an unlisted kind still pairs the voice_aliases SQL with
      // VoiceAliasEntity values.
      default:
        final VoiceAliasEntity a = (VoiceAliasEntity) value;
        return new Object[] {a.getId(), a.getSpokenText(), a.getItemId(), a.getUsageCount(), a.getCreatedAt(),
            a.getUpdatedAt()};
    }
  }
}
