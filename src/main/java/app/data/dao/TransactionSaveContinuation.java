package app.data.dao;

import com.mitefen.data.db.dao.TransactionDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionSaveContinuation extends ContinuationImpl {
    public TransactionDao dao;

    public List items;

    public Object result;

    public int label;

    public TransactionSaveContinuation(final Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit in label tells confirmWithItems this is a resumption, so it reads
        // its state from this object instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return TransactionDao.DefaultImpls.confirmWithItems(null, null, null, 0.0, null, null, 0L, 0L, null, this);
    }
}
