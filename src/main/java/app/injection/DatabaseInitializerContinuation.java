package app.injection;

import com.mitefen.app.DatabaseInitializer;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the state of DatabaseInitializer's suspending seed routine between suspensions.
public final class DatabaseInitializerContinuation extends ContinuationImpl {

    /**
     * result, label, databaseInitializer and iterator keep the routine's state across each
     * suspension.
     */
    public Object result;
    public int label;
    public DatabaseInitializer databaseInitializer;
    public Iterator iterator;
    public final DatabaseInitializer initializer;

    public DatabaseInitializerContinuation(DatabaseInitializer initializer, Continuation completion) {

        super(completion);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Sets the sign bit so seedIfEmpty can recognize this continuation as a resumption and
        // reuse it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return initializer.seedIfEmpty(this);
    }
}
