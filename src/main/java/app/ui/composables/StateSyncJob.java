/*
 * Copies a shared item list into a pending item list from a coroutine, but only while the screen
 * state is Idle or Cancelled: invoke builds a fresh job over the same three state holders through
 * create and runs invokeSuspend, which reads the screen state, writes pendingItems when it
 * qualifies and returns without suspending.
 */
package app.ui.composables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.checkout.Cancelled;
import app.checkout.Idle;

public final class StateSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $pendingItems$delegate;
    public final State $screenState;
    public final State $sharedItems$delegate;

    public StateSyncJob(MutableState pendingItems, State screenState, State sharedItems, Continuation continuation) {
        super(2, continuation);
        this.$pendingItems$delegate = pendingItems;
        this.$screenState = screenState;
        this.$sharedItems$delegate = sharedItems;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateSyncJob(this.$pendingItems$delegate, this.$screenState, this.$sharedItems$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((StateSyncJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // invoke ignores what invokeSuspend returns and always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: with the screen state an Idle value and shared items [a, b], pending becomes
        // [a, b]; with any other state, pending keeps whatever it held.
        if ((this.$screenState.getValue() instanceof Idle) || (this.$screenState.getValue() instanceof Cancelled)) {
            // The cast needs the shared value to be a List (or null); any other type throws
            // ClassCastException.
            this.$pendingItems$delegate.setValue((List) this.$sharedItems$delegate.getValue());
        }
        return Unit.INSTANCE;
    }
}
