/*
 * Packs the arguments of a transaction confirmation into a one-argument function. The constructor
 * stores the DAO, the confirmation values and the item list. invoke takes the coroutine
 * continuation and passes it, along with those stored values, to
 * TransactionDao.DefaultImpls.confirmWithItems, the interface's default body, with this DAO as
 * receiver. invoke returns whatever that call returns, including the coroutine suspension marker
 * if it suspends.
 */
package app.data.dao;

import java.util.List;

import com.mitefen.data.db.dao.TransactionDao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionSaveAction implements Function1 {
  public final long durationMs;

  public final String confirmationMode;

  /**
   * confirmedAt and durationMs are primitive longs, so this action always passes a number, never
   * null.
   */
  public final long confirmedAt;

  public final List items;

  public final String paymentMethod;

  public final double total;

  public final String status;

  public final String transactionId;

  public final TransactionDaoImpl dao;

  public TransactionSaveAction(final TransactionDaoImpl dao,
      final String transactionId, final String status, final double total,
      final String paymentMethod, final String confirmationMode, final long confirmedAt,
      final long durationMs, final List items) {
    this.dao = dao;
    this.transactionId = transactionId;
    this.status = status;
    this.total = total;
    this.paymentMethod = paymentMethod;
    this.confirmationMode = confirmationMode;
    this.confirmedAt = confirmedAt;
    this.durationMs = durationMs;
    this.items = items;
  }

  @Override
  public final Object invoke(Object completion) {
    // The completion must be a Continuation; any other object throws ClassCastException here.
    Continuation continuation = (Continuation) completion;
    return TransactionDao.DefaultImpls.confirmWithItems(this.dao,
        this.transactionId, this.status,
        this.total,
        this.paymentMethod,
        this.confirmationMode, this.confirmedAt, this.durationMs, this.items, continuation);
  }
}
