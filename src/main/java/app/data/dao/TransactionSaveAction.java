package app.data.dao;

import java.util.List;

import k3.e_2;

import store.TransactionDaoDefaults;

/**
 * Captures every argument of a transaction save so the save can run later given only a
 * continuation. invoke forwards them unchanged, in declaration order.
 */
public final class TransactionSaveAction implements s3.c_2 {
  public final long confirmedAt;

  public final String confirmationMode;

  public final long initiatedAt;

  public final List items;

  public final String paymentMethod;

  public final double total;

  public final String status;

  public final String transactionId;

  public final TransactionDaoImpl repository;

  public TransactionSaveAction(final TransactionDaoImpl repository,
      final String transactionId, final String status, final double total,
      final String paymentMethod, final String confirmationMode, final long initiatedAt,
      final long confirmedAt, final List items) {
    this.repository = repository;
    this.transactionId = transactionId;
    this.status = status;
    this.total = total;
    this.paymentMethod = paymentMethod;
    this.confirmationMode = confirmationMode;
    this.initiatedAt = initiatedAt;
    this.confirmedAt = confirmedAt;
    this.items = items;
  }

  @Override
  public final Object invoke(Object completion) {
    String id = this.transactionId;
    List lineItems = this.items;
    // The completion must be an e_2; any other object throws ClassCastException here.
    e_2 continuation = (e_2) completion;
    TransactionDaoImpl repository = this.repository;
    long confirmed = this.confirmedAt;
    return TransactionDaoDefaults.saveTransaction(repository,
        id, this.status,
        this.total,
        this.paymentMethod,
        this.confirmationMode, this.initiatedAt, confirmed, lineItems, continuation);
  }
}
